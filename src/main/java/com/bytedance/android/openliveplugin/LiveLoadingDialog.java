/*
 * Shows and hides one shared, cancelable loading dialog with a transparent, undimmed window sized
 * in density-scaled pixels. show builds it once per owning Activity and otherwise reshows the
 * cached instance, while dismiss and the cancel button only hide it and never clear the cached
 * reference.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import nhyj.ydbz.gzzy.R;

public class LiveLoadingDialog {

    /**
     * Built from the first Activity passed in; later calls reuse it, even with a different
     * Activity, until the first is destroyed.
     */
    static Dialog loadingDialog;

    /**
     * Returns true only when a visible dialog was actually dismissed, and false when none was
     * built or it is already hidden.
     */
    public static boolean dismiss() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        }
        return false;
    }

    public static void show(Activity activity) {
        if (activity == null) return;
        // Rebuilds when nothing is cached or the owner Activity is destroyed, so a dialog tied to
        // a dead Activity is not reused.
        if (loadingDialog == null || loadingDialog.getOwnerActivity().isDestroyed()) {
            float density = activity.getResources().getDisplayMetrics().density;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            View contentView =
                    activity.getLayoutInflater()
                            .inflate(R.layout.live_init_progress_dialog, null);
            contentView
                    .findViewById(R.id.live_progress_cancel)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
            builder.setView(contentView);
            loadingDialog = builder.create();
            loadingDialog.setOwnerActivity(activity);
            if (loadingDialog.getWindow() != null) {
                loadingDialog
                        .getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0);
                loadingDialog.show();
                // At density 2.0 this gives 184 by 160 pixels, which is 92 by 80 dp.
                loadingDialog
                        .getWindow()
                        .setLayout(Math.round(92.0F * density), Math.round(density * 80.0F));
            }
        } else {
            // Reuse only reshows a hidden dialog, so repeated calls never stack.
            if (!loadingDialog.isShowing()) loadingDialog.show();
        }
    }
}
