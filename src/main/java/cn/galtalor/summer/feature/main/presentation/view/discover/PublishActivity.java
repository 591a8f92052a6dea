/*
 * PublishActivity is the single screen for every kind of post, such as activities, reports, the
 * secret hole, walls, quick media, the lover zone, slip papers and diaries. Callers launch it
 * through the static start helpers, which put an int publish type under extra_publish plus
 * type-specific extras. On creation it reads that type to choose the toolbar title, menu label and
 * input hint. It then hands the toolbar and all intent extras to the injected presenter's
 * PublishFragment, which does the editing and publishing. Back presses go to that fragment first.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.PublishPresenter;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.KeyboardUtils;

import java.util.Random;

import javax.inject.Inject;

public class PublishActivity extends BaseActvity {

    /**
     * Intent key for the int publish type read in initActivity; if the extra is missing the screen
     * behaves as publish_activity.
     */
    public static final String extra_publish = "confirm";
    public static final String extra_report_id = "report_id";
    public static final String extra_report_reason = "report_reason";
    public static final String extra_achievement_id = "achievement_id";
    public static final String extra_achievement_name = "achievement_name";
    public static final String extra_lover_zone_id = "lover_zone_id";
    public static final String extra_quick_publish_type = "quick_publish_type";

    public static final String extra_init_subtype = "init_subtype";
    public static final int publish_activity = 1;
    public static final int publish_secret = 2;
    public static final int publish_interest = 3;
    public static final int publish_wall = 4;
    public static final int publish_report = 5;
    public static final int publish_quick = 6;
    public static final int publish_report_room = 7;
    public static final int publish_lover_zone = 8;
    public static final int publish_diary = 9;
    public static final int publish_slip_paper = 1000;
    public static final int quick_publish_picture = 0;
    public static final int quick_publish_video = 1;
    public static final int quick_publish_audio = 2;
    public static final int REQ_SELECT_GROUP = 1012;
    public static final int REQ_SELECT_PUBLISH = 1013;
    public static final int REQ_SELECT_FILE = 1014;
    private static final String[] SECRET_TITLES = new String[]{"右半边蘑菇", "一块小石头", "一只茶杯", "一顶高帽子", "一朵红玫瑰", "左半边蘑菇", "一朵白玫瑰",
            "一把金钥匙", "一把扇子", "一块怀表", "一张纸牌", "一块饼干"};

    /**
     * Ordinary reports and room reports (startReportRoom) share the id and reason keys and differ
     * only in the publish type; initActivity treats both alike.
     */
    public static void startReport(Context context, String reportId, String reportReason) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, publish_report);
        intent.putExtra(extra_report_id, reportId);
        intent.putExtra(extra_report_reason, reportReason);
        context.startActivity(intent);
    }

    public static void startReportRoom(Context context, String reportId, String reportReason) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, publish_report_room);
        intent.putExtra(extra_report_id, reportId);
        intent.putExtra(extra_report_reason, reportReason);
        context.startActivity(intent);
    }

    public static void startAchievement(Context context, String achievementId, String achievementName) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, PublishActivity.publish_activity);
        intent.putExtra(extra_achievement_id, achievementId);
        intent.putExtra(extra_achievement_name, achievementName);
        context.startActivity(intent);
    }

    public static void startLoverZone(Context context, String loverZoneId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, PublishActivity.publish_lover_zone);
        intent.putExtra(extra_lover_zone_id, loverZoneId);
        context.startActivity(intent);
    }

    public static void startQuickPublish(Context context, int quickPublishType) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, publish_quick);
        intent.putExtra(extra_quick_publish_type, quickPublishType);
        context.startActivity(intent);
    }

    /**
     * The scope extra is only added when non-null, so the fragment can tell "no scope" apart from
     * any given value.
     */
    public static void startWallQuestionWithScope(Context context, String scope) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, publish_wall);
        if (scope != null) {
            intent.putExtra("scope", scope);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates with a null subtype, which the overload below skips because TextUtils.isEmpty
     * treats null as empty.
     */
    public static void startWallQuestion(Context context) {
        startWallQuestion(context, null);
    }

    /**
     * Empty and null subtypes are both left out of the intent, so extra_init_subtype is present
     * only with real content.
     */
    public static void startWallQuestion(Context context, String subtype) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, PublishActivity.publish_wall);
        if (!TextUtils.isEmpty(subtype)) {
            intent.putExtra(extra_init_subtype, subtype);
        }
        context.startActivity(intent);
    }

    public static void startSlipPaper(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, PublishActivity.publish_slip_paper);
        context.startActivity(intent);
    }

    public static void startPublishDiary(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(extra_publish, publish_diary);
        context.startActivity(intent);
    }


    /**
     * Field injection fills this through PublishActivity_MembersInjector; every method below casts
     * its view to PublishFragment, so the presenter must be built with that fragment as its view.
     */
    @Inject
    PublishPresenter publishPresenter;
    /**
     * Set by the base class through initToolbar; setTitle and initActivity rely on that having
     * happened first.
     */
    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // publishType is final because the menu click listener below captures it and passes it to
        // the fragment's publish call.
        final int publishType = getIntent().getIntExtra(extra_publish, publish_activity);
        String title;
        String menuTitle;
        // Default hint, which depends on whether publishing is currently allowed; branches without
        // their own hint keep it, such as publish_quick and the final else.
        String inputHint = AppConfigCenter.getInstance().canPublish() ? "分享此刻，记录自己的校园生活"
                : "动态功能升级维护中，暂时无法发布，升级完成后会第一时间通知各位小哥哥小姐姐哒～";
        if (publishType == publish_activity) {
            title = "动态";
            menuTitle = "发布";
        } else if (publishType == publish_report || publishType == publish_report_room) {
            title = "举报";
            menuTitle = "提交";
            ((PublishFragment) publishPresenter.getView()).setImageTips("请上传证据截图：");
            inputHint = "请输入举报理由(必填)";
        } else if (publishType == publish_secret) {
            // The secret type gets a random title on each launch rather than a fixed one.
            title = getSecretTitle();
            menuTitle = "丢进洞";
            inputHint = AppConfigCenter.getInstance().canPublish() ? "【匿名】把盘旋于此刻的想法丢进兔子洞..." :
                    "兔子洞功能升级维护中，暂时无法发布，升级完成后会第一时间通知各位小哥哥小姐姐哒～";
        } else if (publishType == publish_interest) {
            title = "兴趣小组";
            menuTitle = "发表";
            inputHint = "说点什么吧...";
        } else if (publishType == publish_wall) {
            title = "发布帖子";
            menuTitle = "发布";
            inputHint = AppConfigCenter.getInstance().canPublish() ? "【匿名】黑板墙是一个校园树洞，你可以自由的说你想说（不少于4个字）～"
                    : "黑板墙功能升级维护中，暂时无法发布，升级完成后会第一时间通知各位小哥哥小姐姐哒～";
        } else if (publishType == publish_quick) {
            title = "编辑";
            menuTitle = "下一步";
            // Only the quick type hides the menu title edge; it keeps the default hint.
            mToolbarHelper.hideMenuTitleEdge();
        } else if (publishType == publish_lover_zone) {
            title = "发布情侣动态";
            menuTitle = "发表";
            inputHint = "分享此刻...";
        } else if (publishType == publish_slip_paper) {
            title = "发一个小纸条";
            menuTitle = "下一步";
            inputHint = "写一张小纸条丢到地图任意位置，24h自动消失哦";
        } else if (publishType == publish_diary) {
            title = "日记";
            menuTitle = "发布";
            inputHint = "零社交压力说你想说，仅个人主页可见，想发多少就发多少。24小时后变为仅自己可见。";
        } else {
            title = "动态";
            menuTitle = "发布";
        }
        mToolbarHelper.setTitle(title);
        mToolbarHelper.setMenuTitle(menuTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PublishFragment) publishPresenter.getView()).publish(publishType);
            }
        });
        ((PublishFragment) publishPresenter.getView()).setToolbarHelper(mToolbarHelper);
        // The toolbar helper is given to the fragment before the fragment is added to
        // fragment_container_layout.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, (Fragment) publishPresenter.getView());
        ((PublishFragment) publishPresenter.getView()).setInputHint(inputHint);
        String groupId = getIntent().getStringExtra("group_id");
        String groupName = getIntent().getStringExtra("group_name");
        // The interest group is applied only when both id and name are non-empty; one without the
        // other is ignored.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)) {
            ((PublishFragment) publishPresenter.getView()).setInterestGroupId(groupId);
            ((PublishFragment) publishPresenter.getView()).setInterestGroupName(groupName);
        }
        ((PublishFragment) publishPresenter.getView()).setArguments(getIntent().getExtras());
    }

    /**
     * nextInt(length) yields 0..length-1, so with the 12 titles any index from 0 to 11 can be
     * picked. A new Random is made per call.
     */
    private String getSecretTitle() {
        return SECRET_TITLES[new Random().nextInt(SECRET_TITLES.length)];
    }

    /**
     * If the fragment returns true it has handled the back press and the activity stays open;
     * otherwise the normal back handling finishes it.
     */
    @Override
    public void onBackPressed() {
        if (((PublishFragment) publishPresenter.getView()).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * This is an overload taking String, separate from Activity.setTitle(CharSequence). It only
     * updates the toolbar helper, so it must not be called before initToolbar has run.
     */
    public void setTitle(String s) {
        mToolbarHelper.setTitle(s);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture. The
        // event is always passed on to super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyboardUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
