/*
 * Activity base without dependency injection that shows one reused loading dialog and error
 * toasts. Each showLoadingDialog overload creates the dialog on first use, then shows it under the
 * same tag, with or without a title.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Bundle;

import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

/**
 * 无依赖注入 自带加载&toast的Activity
 */
public abstract class BaseLoadNoInjectActivity extends BaseNoInjectActvity {

    /**
     * Null until the first showLoadingDialog call, then kept for reuse; hideLoadingDialog checks
     * for null so hiding before any show does nothing.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    public void showLoadingDialog(String title) {
        if (mLoadingDialogFragment == null) {
            this.mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(), "register_base_info", title);
    }

    public void showLoadingDialog(String title, boolean canCancel) {
        // The can_cancel argument is set only when the dialog is created in this call, so a later
        // call with another canCancel value keeps the first setting, and a dialog first created by
        // an overload without the flag never receives it.
        if (mLoadingDialogFragment == null) {
            this.mLoadingDialogFragment = LoadingDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("can_cancel", canCancel);
            mLoadingDialogFragment.setArguments(bundle);
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(), "register_base_info", title);
    }

    public void showLoadingDialog(boolean canCancel) {
        if (mLoadingDialogFragment == null) {
            this.mLoadingDialogFragment = LoadingDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("can_cancel", canCancel);
            mLoadingDialogFragment.setArguments(bundle);
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(), "register_base_info");
    }

    public void showLoadingDialog() {
        if (mLoadingDialogFragment == null) {
            this.mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(), "register_base_info");
    }

    public void hideLoadingDialog() {
        if (mLoadingDialogFragment != null) {
            // Dismissing while allowing state loss lets hiding go ahead even after the activity's
            // state has been saved.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    public void showErrorToast(String str) {
        ToastUtils.show(str);
    }

}
