/*
 * Hosts AudioRecordNewFragment under a toolbar whose menu title calls the fragment's nextStep.
 * initActivity sets the fragment's arguments before adding it and starts the menu title disabled,
 * and setNexStepEnable toggles it along with its color. Back and the home button ask for
 * confirmation when the fragment reports recorded time, and the activity finishes only on confirm.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.feature.radio.AudioRecordNewFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class AudioRecordActivity extends BaseNoInjectActvity {

    /**
     * Starts the activity with an explicit intent that carries no extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AudioRecordActivity.class);
        context.startActivity(intent);
    }

    ToolbarHelper mToolbarHelper;
    private TextView menuTitle;
    private AudioRecordNewFragment mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // initActivity uses this field, so it must be set before initActivity runs.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = AudioRecordNewFragment.newInstance();
        mToolbarHelper.setTitle("录制语音");
        Bundle data = new Bundle();
        // The fragment reads "type" from its arguments. This screen always passes TYPE_COMMON.
        data.putInt("type", AudioRecordNewFragment.TYPE_COMMON);
        // The arguments are set before the fragment is added, so they are in place before it
        // becomes active.
        mFragment.setArguments(data);
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.nextStep();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        menuTitle = mToolbarHelper.getMenuTitle();
        // menuTitle must be fetched before this call, because setNexStepEnable reads it. The "完成"
        // action starts out disabled.
        setNexStepEnable(false);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    public void setNexStepEnable(boolean enable) {
        // Returns early when the state already matches, so repeated calls leave the color as it
        // is.
        if (menuTitle.isEnabled() == enable) return;
        if (enable) {
            menuTitle.setEnabled(true);
            menuTitle.setTextColor(Color.parseColor("#1a1b1e"));
        } else {
            menuTitle.setEnabled(false);
            menuTitle.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home goes through onBackPressed so it gets the same discard check.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Any recorded time above zero opens the confirm dialog, and cancel leaves the activity
        // open. With no recorded time, normal back handling runs.
        if (mFragment.getRecordTime() > 0) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "放弃当前录音？", "取消", "确定");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(mFragment.getFragmentManager(), "back_confirm");
        } else {
            super.onBackPressed();
        }
    }
}
