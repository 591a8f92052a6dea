/*
 * Hosts another user's paper inside a single fragment. startSelf opens the screen with the user
 * id, paper id and nickname as extras and logs a page view. initActivity copies those extras into
 * the fragment's arguments, adds the fragment and wires a toolbar share button. The fragment comes
 * from the injected presenter, so injection has to be done before initActivity runs. Back presses
 * go to the fragment first, and the fragment reports completion through paperFinished, which
 * closes the screen. When the current user's certification status is 0, 1 or 4, a non-cancelable
 * dialog points to the school screen.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherPaperPresenter;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class PaperActivity extends BaseActvity implements OtherPaperFragment.OtherPaperListener {

    @Inject
    OtherPaperPresenter otherPaperPresenter;
    /**
     * Set in initToolbar and read in initActivity, so initToolbar has to run first; otherwise
     * setTitle would throw a NullPointerException.
     */
    ToolbarHelper mToolbarHelper;

    /**
     * The same keys are reused for the fragment's argument Bundle, so both sides use one set of
     * names.
     */
    public static final String extra_paper_id = "paper_id";
    public static final String extra_nickname = "nickname";
    public static final String extra_user_id = "user_id";

    /**
     * Kept as a field because onBackPressed delegates to it; it stays null until initActivity
     * assigns it.
     */
    OtherPaperFragment fragment;
    ShareManager shareManager;


    /**
     * The statistics log is submitted right after startActivity returns, not when the screen
     * appears, and carries the caller's action as action_type.
     */
    public static void startSelf(Context context, String userId, String paperId, String nickname, String action){
        Intent intent = new Intent(context, PaperActivity.class);
        intent.putExtra(extra_paper_id, paperId);
        intent.putExtra(extra_nickname, nickname);
        intent.putExtra(extra_user_id, userId);
        context.startActivity(intent);

        HashMap<String, String> map = new HashMap<>();
        map.put("to_user_id", userId);
        map.put("paper_id", paperId);
        map.put("action_type", action);
        ThrdStatisticsAPI.submitLog("pv_start_answer_paper", map);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // get param
        final String paperId = getIntent().getStringExtra(extra_paper_id);
        String nickname = getIntent().getStringExtra(extra_nickname);
        final String userId = getIntent().getStringExtra(extra_user_id);
        // A missing nickname extra shows as "null" in the title, because string concatenation
        // turns null into that text.
        mToolbarHelper.setTitle(nickname + "的试卷");
        // other paper fragment
        fragment = (OtherPaperFragment) otherPaperPresenter.getView();
        Bundle param = new Bundle();
        param.putString(extra_paper_id, paperId);
        param.putString(extra_nickname, nickname);
        param.putString(extra_user_id, userId);
        fragment.setArguments(param);
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                R.id.fragment_container_layout,
                fragment);

        shareManager = new ShareManager(fragment);
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.shareAsImage("试卷");
                // submit to AS
                HashMap<String, String> map = new HashMap<>();
                map.put("to_user_id", userId);
                map.put("paper_id", paperId);
                // Logged on every tap of the share icon, right after shareAsImage is called,
                // whatever the share's outcome.
                ThrdStatisticsAPI.submitLog("ev_start_answer_paper_share", map);
            }
        });

        // The fragment is added before this check, so the dialog appears over the paper rather
        // than replacing it.
        User user = SummerApplication.getInstance().getCurrentUser();

        // users whose school certification has not passed cannot answer
        if(user.getCertification_status() == 0||
                user.getCertification_status() == 1||
                user.getCertification_status() == 4){
            showAuthTip();
        }
    }


    private void showAuthTip(){
        // Built with no title, a message, and cancel and confirm labels; setCancelable(false)
        // stops back presses or outside taps from dismissing it, leaving only its two buttons.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2(null, "你尚未认证通过，无法答题哦",  "取消", "去认证");
        fragment.setCancelable(false);
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // Opens the school screen without finishing this one, so returning lands back
                // here; the certification check lives only in initActivity.
                ActivityUtils.startActivity(PaperActivity.this, SchoolActivity.class);
            }

            @Override
            public void cancel() {
            }
        });
        // The tag lets the dialog be found through the support FragmentManager.
        fragment.show(getSupportFragmentManager(), "school_auth_dialog");
    }

    @Override
    public void paperFinished() {
        // Invoked by the fragment through the OtherPaperListener interface once the paper is done.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets first chance at the press. A true return means it consumed the press
        // and the activity stays open. False falls through to normal back handling.
        if(fragment.onBackPressed()){
            // not fire back
        }else{
            super.onBackPressed();
        }
    }
}
