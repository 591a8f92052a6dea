/*
 * Shows a dialog that cannot be dismissed by back press or an outside tap, saying the user has not
 * picked a school to verify. Confirming opens SchoolActivity and then forwards to the optional
 * listener; cancelling only forwards.
 */
package cn.galtalor.summer.util;

import android.support.v4.app.Fragment;

import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;

public class NetUtils {
    public static void showSchoolIdentifyDialog(final Fragment fm, final OnConfirmListener confirmListener) {
        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstanceV2(null, "你尚未选择学校进行认证，无法进行此操作。", "取消", "去认证");
        dialog.setCancelable(false);
        dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                ActivityUtils.startActivity(fm.getContext(), SchoolActivity.class);
                if (confirmListener != null) {
                    confirmListener.confirm();
                }
            }

            @Override
            public void cancel() {
                if (confirmListener != null) {
                    confirmListener.cancel();
                }
            }
        });
        // The fixed tag "auth_dialog" is the name the dialog is added under in the fragment's
        // manager.
        dialog.show(fm.getFragmentManager(), "auth_dialog");
    }

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }
}
