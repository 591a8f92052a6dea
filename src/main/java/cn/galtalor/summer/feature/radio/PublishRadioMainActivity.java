/*
 * Runs the two-step publishing flow in one fragment container: first AudioRecordNewFragment in
 * radio mode, then PublishRadioDetailFragment. The toolbar's "next" menu text forwards to
 * mMainFragment.nextStep and starts out disabled. gotoAddDetails swaps in the detail form and
 * hides that menu. detailShown records which step is visible, so onBackPressed either leaves the
 * detail step and restores the menu, or asks for confirmation before discarding a recording.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.util.ActivityUtils;

public class PublishRadioMainActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    private AudioRecordNewFragment mMainFragment;
    private PublishRadioDetailFragment mDetailFragment;

    /**
     * True while the detail form is in the container; onBackPressed branches on it.
     */
    private boolean detailShown = false;

    private TextView menuTitle;

    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PublishRadioMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mMainFragment = AudioRecordNewFragment.newInstance();

        Bundle args = new Bundle();
        // Marks the recording fragment as working for radio publishing.
        args.putInt("type", AudioRecordNewFragment.TYPE_RADIO);
        mMainFragment.setArguments(args);

        mToolbarHelper.setTitle("发布作品");
        mToolbarHelper.setMenuTitle("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainFragment.nextStep();
            }
        });

        mToolbarHelper.hideMenuTitleEdge();

        menuTitle = mToolbarHelper.getMenuTitle();
        // The next step stays disabled until setNexStepEnable(true) is called.
        setNexStepEnable(false);

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mMainFragment);
    }

    public void setNexStepEnable(boolean isEnable) {
        // Returns early when nothing changes; menuTitle must be assigned in initActivity before
        // any call.
        if (menuTitle.isEnabled() == isEnable) return;
        if (isEnable) {
            menuTitle.setEnabled(true);
            menuTitle.setTextColor(Color.parseColor("#1a1b1e"));
        } else {
            menuTitle.setEnabled(false);
            menuTitle.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }

    //填写作品信息
    public void gotoAddDetails(String audioUrl, Music music) {
        // The bundle keys must match the ones PublishRadioDetailFragment.initView reads.
        mDetailFragment = PublishRadioDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("audio_url", audioUrl); //音频地址
        bundle.putSerializable("music", music); //背景音乐
        mDetailFragment.setArguments(bundle);
        ActivityUtils.replaceFragmentToActivityBack(getSupportFragmentManager(), R.id.fragment_container_layout, mDetailFragment);
        detailShown = true;
        mToolbarHelper.hideMenuTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // On the detail step, back goes through the default handling, then the recording step's
        // menu is shown again.
        if (detailShown) {
            super.onBackPressed();
            detailShown = false;
            mToolbarHelper.showMenuTitle();
        } else {
            // A recorded length above zero means there is work to lose, so leaving asks for
            // confirmation; cancel keeps the user on the screen.
            if (mMainFragment.getRecordTime() > 0) {
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("提示", "放弃发布？", "取消", "确定");
                dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                // The dialog is shown through the recording fragment's manager.
                dialogFragment.show(mMainFragment.getFragmentManager(), "back_confirm");
            } else {
                super.onBackPressed();
            }
        }
    }

}
