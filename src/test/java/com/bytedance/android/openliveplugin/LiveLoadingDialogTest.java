/*
 * Robolectric tests pin down LiveLoadingDialog's static loadingDialog: show builds one fixed-size,
 * undimmed dialog, reuses it while its activity lives, and dismiss reports whether a showing
 * dialog was closed.
 */
package com.bytedance.android.openliveplugin;

import static com.bytedance.android.openliveplugin.LiveLoadingDialog.loadingDialog;
import static org.junit.Assert.*;

import android.app.Activity;

import nhyj.ydbz.gzzy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveLoadingDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Clearing the shared static field stops one test's dialog from being reused by the next.
        loadingDialog = null;
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void showBuildsSizedUndimmedDialogOnceAndShowsItAgain() {
        var old = Robolectric.buildActivity(Activity.class).setup();
        LiveLoadingDialog.show(old.get());
        var first = loadingDialog;
        var params = first.getWindow().getAttributes();
        assertTrue(first.isShowing());
        // At xhdpi, where density is 2, 184 by 160 pixels correspond to 92 by 80 dp.
        assertEquals(184, params.width);
        assertEquals(160, params.height);
        assertEquals(0f, params.dimAmount, 0f);
        first.dismiss();
        LiveLoadingDialog.show(activity);
        assertSame(first, loadingDialog);
        assertTrue(first.isShowing());
        // Destroying the dialog's original activity makes the next show build a fresh dialog
        // instead of reusing the stale one.
        old.destroy();
        LiveLoadingDialog.show(activity);
        assertNotSame(first, loadingDialog);
    }

    @Test
    public void cancelViewDismisses() {
        LiveLoadingDialog.show(activity);
        loadingDialog.findViewById(R.id.live_progress_cancel).performClick();
        assertFalse(loadingDialog.isShowing());
    }

    @Test
    public void dismissSaysWhetherShowingDialogWasDismissed() {
        // With a null activity nothing is showing, so dismiss returns false; a second dismiss
        // after a successful one also returns false.
        LiveLoadingDialog.show(null);
        assertFalse(LiveLoadingDialog.dismiss());
        LiveLoadingDialog.show(activity);
        assertTrue(LiveLoadingDialog.dismiss());
        assertFalse(LiveLoadingDialog.dismiss());
    }
}
