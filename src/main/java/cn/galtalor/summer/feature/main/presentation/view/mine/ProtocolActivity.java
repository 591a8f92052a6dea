/*
 * Shows the user agreement screen: a titled toolbar, a ProtocolFragment hosted in the shared
 * container layout, and an agree menu item that finishes with RESULT_OK. Started from a Context,
 * it opens without expecting a result. Started from a BaseFragment, it opens for result with
 * REQ_CODE, so that fragment can learn that the user agreed.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class ProtocolActivity extends BaseNoInjectActvity {

    /**
     * The fragment matches this code in its result callback. RESULT_OK is the only result set
     * here, so leaving any other way keeps the platform's default canceled result.
     */
    public static final int REQ_CODE = 1034;
    ToolbarHelper mToolbarHelper;


    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    public static void startSelf(BaseFragment context) {
        Intent intent = new Intent();
        intent.setClass(context.getContext(), ProtocolActivity.class);
        context.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // initActivity dereferences mToolbarHelper, so it relies on this method having run first.
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("用户使用协议");
        mToolbarHelper.setMenuTitle("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is empty; the result code alone signals agreement.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        ProtocolFragment protocolFragment = ProtocolFragment.newInstance();
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, protocolFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
