/*
 * Hosts the topic detail screen. It reads the topic id, type and school flag from the launching
 * intent, passes them as arguments to the fragment supplied by the injected presenter, and adds
 * that fragment to the container. updateTitle sets the toolbar title and fills a bar for the
 * topic's interest group, from which the user can open the group or join it. hideShare clears the
 * toolbar's right icon. Back presses go to the fragment first.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityDetailPresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class CommonTopicDetailActivity extends BaseActvity {
    /**
     * Null until initToolbar runs; hideShare and updateTitle both dereference it.
     */
    ToolbarHelper mToolbarHelper;
    private ShareManager shareManager;
    /**
     * The key's value is "activity_id", so launchers must use this constant rather than a literal
     * "topic_id".
     */
    public static final String extra_topic_id = "activity_id";

    public static final String extra_type = "type";
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_INTEREST_GROUP = 1;

    public static final String extra_user_id = "user_id";

    public static final String show_school = "show_school";//是否只显示本校的


    @Inject
    ActivityDetailPresenter activityDetailPresenter;

    // 兴趣群
    @BindView(R.id.ll_hobby_group)
    LinearLayout ll_hobby_group;
    @BindView(R.id.tv_add_hobby_group)
    TextView tv_add_hobby_group;
    @BindView(R.id.hobby_title)
    TextView hobby_title;
    @BindView(R.id.hobby_subtitle)
    TextView hobby_subtitle;


    /**
     * Set in initActivity; addInHobbyGroup and onBackPressed both dereference it.
     */
    private CommonTopicDetailFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_topic_details;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Defaults: type TYPE_COMMON and showSchool true. "key_from_page" is passed through
        // unchanged and may be null.
        int type = getIntent().getIntExtra(extra_type, TYPE_COMMON);
        String id = getIntent().getStringExtra(extra_topic_id);
        boolean showSchool = getIntent().getBooleanExtra(show_school, true);

        // The cast throws ClassCastException if the presenter's view is anything other than a
        // CommonTopicDetailFragment.
        fragment = (CommonTopicDetailFragment) activityDetailPresenter.getView();
        Bundle args = new Bundle();
        // The argument keys differ from the intent keys: the id arrives under "activity_id" and is
        // stored under "id".
        args.putString("id", id);
        args.putInt("type", type);
        args.putBoolean("show_school", showSchool);
        args.putString("key_from_page", getIntent().getStringExtra("key_from_page"));

        fragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }



    public void hideShare() {
        mToolbarHelper.setRightIv(-1, null);
    }

    /**
     * Without a hobby title the group bar is hidden. The title is "回复" only when userId is
     * non-empty and the current user's id equals userId. Otherwise it is "评论".
     */
    public void updateTitle(String userId, final CommonTopic commonTopic) {
        // A missing topic, hobby or hobby title each counts as having no group.
        if (commonTopic == null || commonTopic.hobby == null || commonTopic.hobby.title == null) {
            ll_hobby_group.setVisibility(View.GONE);
            tv_add_hobby_group.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(userId)
                    && SummerApplication.getInstance().getCurrentUser().getId().equals(userId)) {
                mToolbarHelper.setTitle("回复");
            }else {
                mToolbarHelper.setTitle("评论");
            }

            return;
        }
        // When a group is present, the toolbar title is cleared and the group bar takes its place.
        mToolbarHelper.setTitle("");
        ll_hobby_group.setVisibility(View.VISIBLE);

        if (commonTopic.hobby.followed) {
            tv_add_hobby_group.setVisibility(View.GONE);
        } else {
            tv_add_hobby_group.setVisibility(View.VISIBLE);
            // The listener captures commonTopic.hobby, which is the same object addInHobbyGroup
            // marks as followed on success.
            tv_add_hobby_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加入兴趣群
                    addInHobbyGroup(commonTopic.hobby);
                }
            });
        }
        hobby_title.setText(commonTopic.hobby.title);
        // followers_count must be an integral type, or %d throws IllegalFormatConversionException.
        // Example: a count of 12 renders as 12 followed by the two string resources.
        hobby_subtitle.setText(String.format(Locale.getDefault(), "%d%s%s", commonTopic.hobby.followers_count, getString(R.string.people_ren), getString(R.string.added)));
        ll_hobby_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转兴趣群
                InterestGroupDetailActivity.startSelf(CommonTopicDetailActivity.this, commonTopic.hobby);
            }
        });
    }


    /**
     * Marks the group as followed only on success, so a later updateTitle with the same object
     * hides the join button. The statistics event is logged right after the request starts, before
     * its result is known, so it also counts failed attempts.
     */
    private void addInHobbyGroup(final InterestGroup hobby) {
        fragment.showLoading();

        new PostFollowInterestGroupUseCase(new InterestGroupRepo())
                .execute(new IdReq(hobby.id), new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        fragment.hideLoadingDialog();
                        hobby.followed = true;
                        ToastUtils.show("已加入");
                        tv_add_hobby_group.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        fragment.hideLoadingDialog();
                        fragment.showErrorToast(resp.getMessage());
                    }
                });

        HashMap<String, String> value = new HashMap<>();
        value.put("hobby_group_id", hobby.id);
        ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", value);
    }

    @Override
    public void onBackPressed() {
        // If the fragment handles the back press and returns true, the activity stays open.
        if (fragment.onBackPressed()) return;
        super.onBackPressed();
    }
}
