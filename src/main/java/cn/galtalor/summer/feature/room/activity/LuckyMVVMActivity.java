/*
 * Base activity that inflates its layout through data binding, runs the setup hooks in a fixed
 * order, and offers one reusable loading dialog. Subclasses supply getLayoutId and fill in
 * initView and initData, reading their views through viewDataBinding.
 */
package cn.galtalor.summer.feature.room.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import cn.galtalor.summer.common.LoadingDialogFragment;

public abstract class LuckyMVVMActivity<V extends ViewDataBinding> extends LuckyActivity {

    /**
     * Null until the first showLoadingDialog call, then reused for every later show and hide.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    protected V viewDataBinding;

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because the later hooks reach their views through viewDataBinding.
        performDataBinding();
        initView(savedInstanceState);
        initTitleBar();
        registRxBus();
        initSoftKeyboard();
        initView();
        initData();

    }

    private void performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.viewDataBinding.executePendingBindings();
    }
    protected void initView(Bundle savedInstanceState) {
    }



    public void showLoadingDialog() {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Keeps a repeat call from showing the same fragment a second time while it is up.
        if (mLoadingDialogFragment.isAdded()) {
            return;
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(),"");
    }

    public void hideLoadingDialog() {
        if (mLoadingDialogFragment != null) {
            // Allowing state loss lets this run even after the activity has saved its state.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

}
