/*
 * Account management menu whose two click handlers, wired by the generated view binding, open the
 * account cancellation screen or the phone edit screen.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;

public class AccountManagerFragment extends BaseLoadFragment {

    public static AccountManagerFragment newInstance() {
        return new AccountManagerFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_manager;
    }

    /**
     * onAttach and initView add nothing beyond their superclass calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @OnClick(R.id.setting_logoff)
    public void onLogoffClicked() {
        AccountCancleActivity.show(getContext());
    }

    /**
     * Starts EditPhontActivity with an explicit intent, while the logoff entry goes through
     * AccountCancleActivity.show.
     */
    @OnClick(R.id.ll_edit_phone)
    public void onEditPhoneCode() {
        startActivity(new Intent(getActivity(), EditPhontActivity.class));
    }
}
