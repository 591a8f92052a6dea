/*
 * Shows another user's profile: profile fields, photo wall, video trends, quiz paper, hobby tags
 * and a paged feed of that user's activities. The host must call initView before setUser, because
 * setUser uses the feed adapter that initView creates. setUser fills the static fields and starts
 * the async loads; the sections whose data arrives later are shown only when their callbacks
 * return data. The feed pages through an offset whenever the outer scroll view reaches its bottom.
 * The adapter callbacks send vote, favorite, report, delete and privacy requests and patch the
 * shared list. EventBus events, registered in onCreate and unregistered in onDestroy, keep the
 * photo wall, video trends, gifts and media playback in step with other screens.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetAllVideoTrendsUseCase;
import cn.galtalor.summer.common.domain.GetSelfQAListUseCase;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.view.PaperLayout;
import cn.galtalor.summer.feature.achievement.OtherAchievementsActivity;
import cn.galtalor.summer.feature.achievement.domain.GetFinishedAchievementsUseCase;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.gift.SendGiftActivity;
import cn.galtalor.summer.feature.gift.domain.GetMyGiftsUseCase;
import cn.galtalor.summer.feature.gift.domain.GiftRepo;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.gift.model.SendGiftEvent;
import cn.galtalor.summer.feature.groupchat.UserJoinedGroupChatsActivity;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.AllInterestGroupActivity;
import cn.galtalor.summer.feature.interestgroup.MainInterestGroupActivity;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.karaoke.KaraokeMainActivity;
import cn.galtalor.summer.feature.level.LevelUtil;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.loverzone.LoverZoneMainActivity;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.domain.CanclePrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserFollowingInterestGroupsUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserJoinedGroupChatsUseCase;
import cn.galtalor.summer.feature.main.domain.NotifyCreatePaperUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.ImageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.PhotoWallImageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyTagsView;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersGiftsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;
import cn.galtalor.summer.feature.photowall.domain.GetPhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.event.PhotoWallEvent;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.radar.RadarMainActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.labelsview.LabelsView;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements both feed adapter listener interfaces, so rows in the feed call back here for clicks,
 * votes, favorites, reports, deletes, shares, shielding and privacy changes.
 */
public class OtherPersonalInfoFragment extends BaseLoadFragment implements CommonTopicAdapter.OnItemClickListener, CommonTopicAdapter.OnItemPrivacyListener {

    public static final String TAG = "OtherPersonalInfoFragment";

    View photoWallLine;
    View photoWallLL;
    View emptyView;
    NestedScrollView scrollView;
    ImageView schoolAuthIV;

    View loverZoneLL;
    View loverZoneLine;
    CircleImageView loverZoneUserAvatarIV;
    CircleImageView loverZoneLoverAvatarIV;

    TextView followersNumTV, fansNumTV, giftNumTV, giftTitleTV, noGiftTV, joinGroupChatsTitleTV;
    LinearLayout giftsLL, giftsContainer;
    LinearLayout friendsNumLl;
    View giftContent;
    LinearLayout interestGroupLL, interestGroupContainer, joinedGroupChatsLL, joinedGroupChatsContainer;

    LinearLayout llInterest;
    View expandLL;
    TextView expandMoreTV, noActTV;

    LinearLayout achievementLL, achievementContainer;
    RecyclerView photoWallRV;

    HobbyTagsView tagView;

    TextView karaokeTitleTV;
    View karaokeLine;
    View karaokeLL;


    TextView quizzeScoreTV;
    View quizzeScoreLL;
    View quizzeScoreLine;


    TextView notifyCreatePaperTitleTV;
    LinearLayout morePaperLL;
    TextView morePaperNumTV;
    TextView noPaperTitleTV, selfQATitleTV;
    View noPaperLL;
    TextView paperTitleTV;
    TextView paperTipsTV;
    LinearLayout selfQALL, selfQAContainer;
    LinearLayout songLL;

    /**
     * Backing list handed to CommonTopicAdapter in initView. It is mutated here and then followed
     * by a notify call, so the adapter and this fragment always see the same entries.
     */
    List<CommonTopic> commonTopicList = new ArrayList<>();
    CommonTopicAdapter commonTopicAdapter;
    RecyclerView actRV;

    LinearLayout paperContainer, paperLL;

    TextView hometownTV, schoolTV, departmentTV, majorTV, enrollTV, gradeTV;
    View gradeLL, gradeLine;
    View birthdayLL, birthdayLine;
    TextView birthdayTV;
    View videoTrendsLine;
    View videoTrendsLL;
    RecyclerView videoTrendsRV;

    /**
     * Starts true, so the first onExpandClicked collapses the interest section.
     */
    boolean isExpanded = true;

    LinearLayout hobbyContainer;

    private ShareBBSManager shareManager;

    /**
     * Takes no arguments. The user arrives later through setUser.
     */
    public static OtherPersonalInfoFragment newInstance() {
        OtherPersonalInfoFragment fragment = new OtherPersonalInfoFragment();
        return fragment;
    }

    /**
     * Null until setUser runs. Click handlers either check it or rely on setUser having run first.
     */
    private User user;
    /**
     * Set once the second group of sections has been requested, so repeated setUser calls do not
     * fetch them again.
     */
    private boolean isMoreLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_personal_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be paired with the unregister in onDestroy, because EventBus holds
        // this fragment until then.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so the adapter can be
     * touched directly.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        commonTopicAdapter.notifyMediaEvent(event);
    }

    /**
     * Hides the whole profile and shows only the empty placeholder.
     */
    public void showLogoutState() {
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The next page of activities loads when the outer scroll view reaches its exact bottom.
        // For example, with content 3000 px tall in a 1800 px viewport, it fires at scrollY 1200.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    SLog.d(TAG, "BOTTOM SCROLL");
                    getActs(user);
                }
            }
        });
        // Vertical scrolling of the inner list is turned off so that the NestedScrollView scrolls
        // everything. That is why the bottom check watches the outer view and not actRV.
        actRV.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The fragment passes itself as host and gives the shared list to the adapter. The boolean
        // flags are the adapter's own options.
        commonTopicAdapter = new CommonTopicAdapter(this, actRV, commonTopicList, false, true, true);
        commonTopicAdapter.setOnItemClickListener(this);
        commonTopicAdapter.setOnItemPrivacyListener(this);
        actRV.setAdapter(commonTopicAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gender 1 selects the male pronoun; any other value selects the female one.
     */
    private void initHeOrShe(User user) {
        String heOrShe = "她";
        if (1 == user.getGender()) {
            heOrShe = "他";
        }
        replaceTa(karaokeTitleTV, heOrShe);
        replaceTa(noPaperTitleTV, heOrShe);
        replaceTa(selfQATitleTV, heOrShe);
        replaceTa(giftTitleTV, heOrShe);
        replaceTa(joinGroupChatsTitleTV, heOrShe);
        replaceTa(notifyCreatePaperTitleTV, heOrShe);
        replaceTa(noGiftTV, heOrShe);
        replaceTa(noActTV, heOrShe);
    }

    /**
     * Replaces every literal "Ta" in the view's current text. After the first call the text no
     * longer contains "Ta", so later calls leave it unchanged even if the pronoun differs.
     */
    private void replaceTa(TextView textView, String HeOrShe) {
        String text = textView.getText().toString();
        text = text.replace("Ta", HeOrShe);
        textView.setText(text);
    }

    /**
     * Must run after initView, since it uses commonTopicAdapter. Each call refreshes the fields,
     * visibilities, video trends, photo wall, tags, paper and songs.
     */
    public void setUser(User user) {
        this.user = user;
        // Delete actions in the feed are enabled only when the shown profile belongs to the
        // signed-in user.
        commonTopicAdapter.setCanDelete(ToolUtils.isMySelf(user.getId()));
        initHeOrShe(user);
        if (user.hasHometown()) {
            this.hometownTV.setText(user.getProvince().getName() + " " + user.getCity().getName());
        }
        this.schoolTV.setText(user.getSchoolName());
        // The certified badge needs certification status 3 and a school that Const.isSecretSchool
        // does not flag. Every other case gets the uncertified icon.
        if (user.getCertification_status() == 3 && !Const.isSecretSchool(user.getSchoolId())) {
            schoolAuthIV.setImageResource(R.drawable.icon_school_certified);
        } else {
            schoolAuthIV.setImageResource(R.drawable.icon_school_uncertified);
        }
        if (user.getDepartment() != null) {
            this.departmentTV.setText(user.getDepartment().getName());
        } else {
            this.departmentTV.setText("");
        }
        this.majorTV.setText(user.getMajor());
        String education_name = Const.getEducationName(user.getDegree());
        // A positive enroll value is put before the 级 suffix and the education name. Zero or a
        // negative value shows only the education name.
        if (user.getEnroll() > 0) {
            this.enrollTV.setText(user.getEnroll() + "级" + education_name);
        } else {
            this.enrollTV.setText(education_name);
        }
        if (user.level != null) {
            this.gradeTV.setCompoundDrawablesWithIntrinsicBounds(LevelUtil.getLevelIcon(user.level.level), 0, 0, 0);
            // Builds text such as "name/120天" from the level name and joined_days. The icon comes
            // from LevelUtil for the numeric level.
            this.gradeTV.setText(user.level.name + "/" + user.joined_days + "天");
            this.gradeLL.setVisibility(View.VISIBLE);
            this.gradeLine.setVisibility(View.VISIBLE);
        } else {
            this.gradeLL.setVisibility(View.GONE);
            this.gradeLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.real_birthday_format)) {
            birthdayLine.setVisibility(View.VISIBLE);
            birthdayLL.setVisibility(View.VISIBLE);
            this.birthdayTV.setText(user.real_birthday_format);
        } else {
            birthdayLine.setVisibility(View.GONE);
            birthdayLL.setVisibility(View.GONE);
        }

        // When relationships are disabled, the whole counts row is hidden rather than showing
        // zeros.
        if (user.isEnable_relationship()) {
            followersNumTV.setText(user.getFollowings_count() + "");
            fansNumTV.setText(user.getFollowers_count() + "");
            giftNumTV.setText(user.received_coin_gifts_count + "");
            friendsNumLl.setVisibility(View.VISIBLE);
        } else {
            friendsNumLl.setVisibility(View.GONE);
        }

        // The quiz score row is always hidden here, whatever the user data holds.
        quizzeScoreLL.setVisibility(View.GONE);
        quizzeScoreLine.setVisibility(View.GONE);
        if (user.love_zone != null) {
            // The lover zone row needs both the user and lover entries. If either is missing, or
            // love_zone itself is null, the row and its divider are hidden.
            if (user.love_zone.user != null && user.love_zone.lover != null) {
                loverZoneLL.setVisibility(View.VISIBLE);
                loverZoneLine.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(user.love_zone.user.avatar)) {
                    // A fixed image-processing query is appended to the avatar URL before loading.
                    // Empty avatar strings are skipped and leave the view's current image.
                    ImageUtils.load(getContext(), loverZoneUserAvatarIV, Uri.parse(user.love_zone.user.avatar + "?imageView2/1/w/150/h/150"));
                }
                if (!TextUtils.isEmpty(user.love_zone.lover.avatar)) {
                    ImageUtils.load(getContext(), loverZoneLoverAvatarIV, Uri.parse(user.love_zone.lover.avatar + "?imageView2/1/w/150/h/150"));
                }
            } else {
                loverZoneLL.setVisibility(View.GONE);
                loverZoneLine.setVisibility(View.GONE);
            }
        } else {
            loverZoneLL.setVisibility(View.GONE);
            loverZoneLine.setVisibility(View.GONE);
        }

        // Both requests run on every setUser call. Their results replace the grids only when
        // non-empty.
        getVideoTrends(user);
        getPhotoWall(user);

        if (user.has_radio) {
            karaokeLine.setVisibility(View.VISIBLE);
            karaokeLL.setVisibility(View.VISIBLE);
        } else {
            karaokeLine.setVisibility(View.GONE);
            karaokeLL.setVisibility(View.GONE);
        }


        tagView.setUser(user);
        initHobbiesLabel(user);
        initPaper(user);
        initSongs(user);

        // Sent last, so the extra sections load after the basic profile fields are already filled.
        requestSecondPageIfNeeded();
    }

    /**
     * Needs a non-null user. If user is null the flag stays false and a later call can still fire
     * the requests.
     */
    private void requestSecondPageIfNeeded() {
        if (!isMoreLoaded) {
            if (user != null) {
                getSelfQAs(user);
                getGifts(user);
                getInterestGroups(user);
                getJoinedGroupChats(user);
                getAchievements(user);
                isMoreLoaded = true;
            }
        }
    }

    //动态
    private boolean isActLoading = false;
    /**
     * Number of activities already in commonTopicList. It is the paging offset of the next
     * request.
     */
    private int offset = 0;

    /**
     * Skips the call while a request is in flight, when the user is null or blocked, or when the
     * adapter already marks the end. This stops the scroll listener from sending duplicate pages.
     */
    private void getActs(User user) {
        if (isActLoading) {
            return;
        }
        if (user == null) {
            return;
        }
        // A blocked relationship replaces the feed with the empty text and sends no request.
        if (user.isIn_blocks()) {
            // 您已拉黑或被对方拉黑
            actRV.setVisibility(View.GONE);
            noActTV.setVisibility(View.VISIBLE);
            return;
        }
        if(commonTopicAdapter.isEnd()){
            return ; //防止多次load
        }
        // Cleared in both callbacks after the result is applied, so no second page can start
        // before the first one is merged.
        isActLoading = true;

        // Asks for Const.default_limit items starting at the current offset.
        GetUserActivitiesReq getUserActivitiesReq = new GetUserActivitiesReq(user.getId(), null, Const.default_limit, offset);
        new GetUserActivitiesUseCase(new UsersRepo()).execute(getUserActivitiesReq, new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> response) {
                onActivitiesGeted(response);
                isActLoading = false;
            }

            @Override
            public void onError(CodeMessageResp respone) {
                onActivitiesGeted(null);
                isActLoading = false;
            }
        });
    }

    /**
     * Null means the request failed. The adapter shows its error state, while the list and offset
     * stay unchanged, so the next bottom scroll retries the same page.
     */
    public void onActivitiesGeted(List<CommonTopic> list) {
        if(list == null){
            commonTopicAdapter.setLoadError(true);
            commonTopicAdapter.notifyDataSetChanged();
            return ;
        }
        commonTopicAdapter.setLoadError(false);
        // An offset of zero marks a first page, so old entries are dropped before the new ones are
        // appended.
        if(offset == 0){
            commonTopicList.clear();
        }
        if(list != null && !list.isEmpty()){
            // A short or empty page marks the end. For example, with a limit of 20, a full page of
            // 20 leaves end false and sets offset to 20. A following page of 7 sets end and makes
            // offset 27.
            if(list.size() < Const.default_limit){
                commonTopicAdapter.setEnd(true);
            }else{
                commonTopicAdapter.setEnd(false);
            }
        }else{
            commonTopicAdapter.setEnd(true);
        }
        commonTopicList.addAll(list);
        // Derived from the list size, not added to, so the offset stays right after deletions also
        // reset it.
        offset = commonTopicList.size() ;
        commonTopicAdapter.notifyDataSetChanged();
        if (commonTopicList == null || commonTopicList.isEmpty()) {
            actRV.setVisibility(View.GONE);
            noActTV.setVisibility(View.VISIBLE);
        } else {
            actRV.setVisibility(View.VISIBLE);
            noActTV.setVisibility(View.GONE);
        }
    }

    private void initPaper(User user) {
        //没有试卷的时候显示默认图
        if (TextUtils.isEmpty(user.getPaper_id())) {
            paperContainer.setVisibility(View.VISIBLE);
            noPaperLL.setVisibility(View.VISIBLE);
            paperLL.setVisibility(View.GONE);
            morePaperLL.setVisibility(View.GONE);
        } else {
            getPapers(user);
        }
    }

    /**
     * Shows the paper container in every case. Tips are shown only when the response has non-empty
     * tips.
     */
    private void onPaperGeted(PaperRes paperRes) {
        paperContainer.setVisibility(View.VISIBLE);
        if(paperRes != null && !TextUtils.isEmpty(paperRes.tips)){
            paperTipsTV.setText(paperRes.tips);
            paperTipsTV.setVisibility(View.VISIBLE);
        }else{
            paperTipsTV.setVisibility(View.GONE);
        }
        if (paperRes != null && paperRes.getQuestions() != null && paperRes.getQuestions().size() > 0) {
            noPaperLL.setVisibility(View.GONE);
            paperLL.setVisibility(View.VISIBLE);
            paperLL.removeAllViews();
            // Renders at most three questions: the loop breaks after index 2. Each question gets a
            // fresh Answer of the same type, and its child clicks are disabled so the preview is
            // read-only.
            for (int i = 0; i < paperRes.getQuestions().size(); i++) {
                PaperLayout paper = new PaperLayout(getContext());
                Question question = (Question) paperRes.getQuestions().get(i);
                paper.setIndex(i);
                paper.setQuestion(question);
                Answer answer = new Answer();
                answer.setAnswer_type(question.getQuestion_type());
                paper.setAnswer(answer);
                paper.disableChildClicked();
                paper.refresh();
                paperLL.addView(paper);
                if (i >= 2) {
                    break;
                }

            }
            // With more than three questions, the "more" row shows the total. For example, 5
            // questions render 3 previews and show "5".
            if (paperRes.getQuestions().size() > 3) {
                morePaperLL.setVisibility(View.VISIBLE);
                morePaperNumTV.setText(paperRes.getQuestions().size() + "");
            } else {
                morePaperLL.setVisibility(View.GONE);
            }
        } else {
            noPaperLL.setVisibility(View.VISIBLE);
            paperLL.setVisibility(View.GONE);
            morePaperLL.setVisibility(View.GONE);
        }
    }

    private void getPapers(User user) {
        PaperReq req = new PaperReq(user.getPaper_id());
        // The tips variant comes from the A/B test helper and is sent with the paper id.
        req.tips_type = ABTestUtils.getQuizzeTipsType();
        new GetPaperUseCase(new PaperRepo()).execute(req, new UseCase.UseCaseCallback<PaperRes>() {
            @Override
            public void onSuccess(PaperRes response) {
                onPaperGeted(response);
            }

            // Errors are ignored, so the paper area keeps whatever state it had before.
            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    /**
     * Passes 0 and 3 as paging values and "active" as the filter. An empty or null result leaves
     * the section's current visibility untouched.
     */
    private void getVideoTrends(User user) {
        new GetAllVideoTrendsUseCase(new CommonRepo()).execute(new IdPageReq(user.getId(), 0, 3, "active"), new UseCase.UseCaseCallback<List<VideoTrendsInfo>>() {

            @Override
            public void onSuccess(List<VideoTrendsInfo> videoTrendsInfoList) {
                if (videoTrendsInfoList != null && videoTrendsInfoList.size() > 0) {
                    showVideoTrends(videoTrendsInfoList);
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    private List<VideoTrendsInfo> videoTrendsItems;

    /**
     * Keeps the passed list in videoTrendsItems, so a later delete event removes entries from this
     * same list and calls this method again to rebuild the grid.
     */
    private void showVideoTrends(List<VideoTrendsInfo> videoTrendsItems) {
        this.videoTrendsItems = videoTrendsItems;
        if (videoTrendsItems == null || videoTrendsItems.size() <= 0) {
            videoTrendsLine.setVisibility(View.GONE);
            videoTrendsLL.setVisibility(View.GONE);
        } else {
            videoTrendsLine.setVisibility(View.VISIBLE);
            videoTrendsLL.setVisibility(View.VISIBLE);
            List<ImageExt> videoTrends = new ArrayList<>();
            for (VideoTrendsInfo videoTrendsInfo : videoTrendsItems) {
                ImageExt image = new ImageExt();
                try {
                    // Width and height arrive as strings. If either fails to parse, the exception
                    // is printed and the image keeps its default size, so one bad entry does not
                    // stop the grid.
                    image.setWidth(Integer.parseInt(videoTrendsInfo.width));
                    image.setHeight(Integer.parseInt(videoTrendsInfo.height));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                image.setUrl(videoTrendsInfo.url);
                image.setType("video");
                videoTrends.add(image);
            }
            // A new three-column layout manager is set on every rebuild.
            videoTrendsRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The spacing decoration is added only while no adapter is attached, that is on the
            // first build, so rebuilds after deletes do not stack extra 5 dp gaps.
            if (videoTrendsRV.getAdapter() == null) videoTrendsRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5.0F);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5.0F);
                }
            });
            // Cell size is a third of the screen width minus 40 dp. For example, a 1080 px screen
            // at density 3 gives (1080 − 120) / 3 = 320 px.
            ImageAdapter adapter = new ImageAdapter(getContext(), videoTrends, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(40.0F)) / 3);
            videoTrendsRV.setAdapter(adapter);
        }
    }

    /**
     * Requests the first page for the user. Only a non-empty result replaces the grid.
     */
    private void getPhotoWall(User user) {
        new GetPhotoWallUseCase(new CommonRepo()).execute(new IdPageReq(user.getId(), 0), new UseCase.UseCaseCallback<List<PhotoWallItem>>() {

            @Override
            public void onSuccess(List<PhotoWallItem> photoWallItems) {
                if (photoWallItems != null && photoWallItems.size() > 0) {
                    showPhotoWall(photoWallItems);
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    private List<PhotoWallItem> photoWallItems;

    /**
     * Stores the list for the delete and update event handlers, then builds one ImageExt per item
     * with the same three-column grid and sizing as the video trends.
     */
    private void showPhotoWall(List<PhotoWallItem> photoWallItems) {
        this.photoWallItems = photoWallItems;
        if (photoWallItems == null || photoWallItems.size() <= 0) {
            photoWallLine.setVisibility(View.GONE);
            photoWallLL.setVisibility(View.GONE);
        } else {
            photoWallLine.setVisibility(View.VISIBLE);
            photoWallLL.setVisibility(View.VISIBLE);
            List<ImageExt> images = new ArrayList<>();
            for (PhotoWallItem photoWallItem : photoWallItems) {
                ImageExt image = new ImageExt();
                image.setWidth(photoWallItem.width);
                image.setHeight(photoWallItem.height);
                image.setUrl(photoWallItem.url);
                // Each image keeps a reference to its source item, so the adapter can reach the
                // full photo wall entry.
                image.photoWallItem = photoWallItem;
                images.add(image);
            }
            photoWallRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
            if (photoWallRV.getAdapter() == null) photoWallRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5.0F);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5.0F);
                }
            });
            PhotoWallImageAdapter adapter = new PhotoWallImageAdapter(getContext(), images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(40.0F)) / 3);
            photoWallRV.setAdapter(adapter);
        }
    }

    /**
     * Passes 0 and 3 as paging values. The section is shown only for a non-empty result. Otherwise
     * it keeps its layout default.
     */
    private void getAchievements(User user) {
        GetFinishedAchievementsUseCase useCase = new GetFinishedAchievementsUseCase(new UserRepo());
        useCase.execute(new IdPageReq(user.getId(), 0, 3, null), new UseCase.UseCaseCallback<List<Achievement>>() {
            @Override
            public void onSuccess(List<Achievement> response) {
                if (response != null && response.size() > 0) {
                    achievementLL.setVisibility(View.VISIBLE);
                    achievementContainer.removeAllViews();
                    // True is passed for the last item only, which hides that row's divider.
                    for (int i = 0; i < response.size(); i++) {
                        addAchievements(response.get(i), i == response.size() - 1);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });

    }

    private void addAchievements(Achievement achievement, boolean showSpliter) {
        addCommonView(achievementContainer, achievement.name, achievement.icon, 0, showSpliter);
    }

    /**
     * Passes the user id with the values 3 and 0. The section is made visible only when at least
     * one group comes back.
     */
    private void getInterestGroups(User user) {

        UseCase useCase = new GetUserFollowingInterestGroupsUseCase(new UsersRepo());
        useCase.execute(new GetUserActivitiesReq(user.getId(), 3, 0), new UseCase.UseCaseCallback<List<InterestGroup>>() {
            @Override
            public void onSuccess(List<InterestGroup> response) {
                if (response != null && response.size() > 0) {
                    interestGroupLL.setVisibility(View.VISIBLE);
                    interestGroupContainer.removeAllViews();
                    for (int i = 0; i < response.size(); i++) {
                        addInterestGroup(response.get(i), i == response.size() - 1);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    /**
     * Same pattern as the achievements: paging values 0 and 3, and the container is cleared before
     * rows are added.
     */
    private void getJoinedGroupChats(User user) {
        UseCase useCase = new GetUserJoinedGroupChatsUseCase(new UsersRepo());
        useCase.execute(new IdPageReq(user.getId(), 0, 3, null), new UseCase.UseCaseCallback<List<GroupChat>>() {
            @Override
            public void onSuccess(List<GroupChat> response) {
                if (response != null && response.size() > 0) {
                    joinedGroupChatsLL.setVisibility(View.VISIBLE);
                    joinedGroupChatsContainer.removeAllViews();
                    for (int i = 0; i < response.size(); i++) {
                        addGroupChat(response.get(i), i == response.size() - 1);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    /**
     * Group chats and interest groups reuse the gift row layout with a count of zero.
     */
    private void addGroupChat(GroupChat groupChat, boolean showSpliter) {
        addCommonView(joinedGroupChatsContainer, groupChat.name, groupChat.avatar, 0, showSpliter);
    }

    private void addInterestGroup(InterestGroup interestGroup, boolean showSpliter) {
        addCommonView(interestGroupContainer, interestGroup.title, interestGroup.banner, 0, showSpliter);
    }

    /**
     * Asks for at most three gifts the user has received, starting at offset 0. A SendGiftEvent
     * for this user calls it again.
     */
    private void getGifts(final User user) {
        GetGiftsReq req = new GetGiftsReq();
        req.scope = "received";
        req.user_id = user.getId();
        req.limit = 3;
        req.offset = 0;
        new GetMyGiftsUseCase(new GiftRepo()).execute(req, new UseCase.UseCaseCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> gifts) {
                // On success the gift section is always shown. An empty list shows the "no gifts"
                // text instead of the row container.
                giftsLL.setVisibility(View.VISIBLE);
                if (gifts != null && gifts.size() > 0) {
                    noGiftTV.setVisibility(View.GONE);
                    giftContent.setVisibility(View.VISIBLE);
                    giftsContainer.removeAllViews();
                    for (int i = 0; i < gifts.size(); i++) {
                        Gift gift = gifts.get(i);
                        boolean showSpliter = i == (gifts.size() - 1);
                        addGift(gift, showSpliter);
                    }
                } else {
                    noGiftTV.setVisibility(View.VISIBLE);
                    giftContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    private void addGift(Gift gift, boolean showSpliter) {
        addCommonView(giftsContainer, gift.name, gift.icon, gift.gifts_count, showSpliter);
    }

    /**
     * Callers pass true in showSpliter for the last row, and that hides its divider. The container
     * must be a LinearLayout, because the layout params are cast to LinearLayout.LayoutParams
     * after addView.
     */
    private void addCommonView(ViewGroup container, String name, String iconUrl, int count, boolean showSpliter) {
        View itemView = View.inflate(getContext(), R.layout.item_other_gift_in_line, null);
        final TextView giftNameTV = (TextView) itemView.findViewById(R.id.name_tv);
        giftNameTV.setText(name);
        final TextView giftCountTV = ((TextView) itemView.findViewById(R.id.count_tv));
        giftCountTV.setText(count + "");
        if (count <= 0) {
            giftCountTV.setVisibility(View.GONE);
        } else {
            giftCountTV.setVisibility(View.VISIBLE);
        }
        giftCountTV.setVisibility(View.GONE);
        final ImageView giftIconIV = (ImageView) itemView.findViewById(R.id.avatar_iv);
        ImageUtils.load(getContext(), giftIconIV, iconUrl);
        if (showSpliter) {
            itemView.findViewById(R.id.spliter).setVisibility(View.GONE);
        }
        container.addView(itemView);
        // The params are read only after addView, because the view was inflated with no parent and
        // gets its params from the container.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        // Square cells a third of the screen width minus 35 dp. For example, 1080 px at density 3
        // gives (1080 − 105) / 3 = 325 px.
        params.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(35.0F)) / 3;
        params.height = params.width;
        itemView.setLayoutParams(params);
    }

    /**
     * Toggles the interest section and swaps the arrow icon and label to match the new state.
     */
    public void onExpandClicked() {
        isExpanded = !isExpanded;
        if (isExpanded) {
            llInterest.setVisibility(View.VISIBLE);
            expandMoreTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            expandMoreTV.setText("收起");
        } else {
            llInterest.setVisibility(View.GONE);
            expandMoreTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            expandMoreTV.setText("展开查看");
        }
    }

    /**
     * Opens the lover zone only when a non-empty zone id exists.
     */
    public void onLoverZoneClicked() {
        if (user != null && user.love_zone != null && !TextUtils.isEmpty(user.love_zone.love_zone_id)) {
            LoverZoneMainActivity.startOthers(getContext(), user.love_zone.love_zone_id);
        }

    }

    /**
     * Does the same as gotoRecvGifts. statisticsClick reads user, so user must be set before this
     * is clicked.
     */
    public void onGiftsClicked() {
        OthersGiftsActivity.startRecvGifts(getContext(), user);
        statisticsClick("ev_user_details_receive_gifts");
    }

    public void onFansClicked() {
        ToastUtils.show("暂不支持查看～");
    }

    public void onFollowersClicked() {
        ToastUtils.show("暂不支持查看～");
    }

    public void onKaraokeClicked() {
        if (user != null) {
            KaraokeMainActivity.startUserSings(getContext(), user);
        }
    }

    /**
     * On the user's own profile this opens the question settings. For anyone else it opens the
     * paper with "user_details" as the source tag.
     */
    public void onPaperClicked() {
        if (user != null) {
            if (ToolUtils.isMySelf(user.getId())) {
                ActivityUtils.startActivity(getContext(), QuestionSettingActivity.class);
                return;
            }
            PaperActivity.startSelf(getContext(), user.getId(), user.getPaper_id(), user.getNickname(), "user_details");
        }
    }

    /**
     * A loading dialog covers the request. On error the server message is shown if non-empty, and
     * a generic text otherwise.
     */
    public void notifyCreatePaper() {
        if (user == null) {
            return;
        }
        showLoadingDialog();
        new NotifyCreatePaperUseCase(new UserRepo()).execute(new IdReq(user.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                ToastUtils.show("已催Ta出题");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    ToastUtils.show(resp.getMessage());
                    return;
                }
                ToastUtils.show("出错啦");
            }
        });
    }

    public void morePaperClicked() {
        onPaperClicked();
    }

    public void gotoAllInterestGroup() {
        // Passes 1 to the interest group screen; that value's meaning lives in that activity.
        MainInterestGroupActivity.startSelf(getContext(), 1);
    }

    public void gotoJoinedGroupChats() {
        UserJoinedGroupChatsActivity.startSelf(getContext(), user);
    }

    /**
     * Uses user without a null check, so it must be called only after setUser.
     */
    public void gotoInterestGroup() {
        AllInterestGroupActivity.startSepcial(getContext(), user.getId(), user.getNickname() + "关注的兴趣小组");
        statisticsClick("pv_other_followed_hobby_groups");
    }

    public void gotoAchievements() {
        OtherAchievementsActivity.startSelf(getContext(), user.getId());
        statisticsClick("ev_user_details_university_achievement");
    }

    public void gotoRecvGifts() {
        OthersGiftsActivity.startRecvGifts(getContext(), user);
        statisticsClick("ev_user_details_receive_gifts");
    }

    public void gotoSendGift() {
        SendGiftActivity.startSelf(getContext(), user);
        statisticsClick("ev_user_details_send_gift");
    }

    public void showQuizzeScoreTips() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2(null, "阅卷平均分是指此用户阅卷通过和挂科的试卷的平均分，不包括未阅和已阅未判分的答卷。", null, "我知道了");
        fragment.setCancelable(true);
        fragment.show(getFragmentManager(), "quizze_score_tips");
    }

    /**
     * Every event carries the shown user's id under "user_details_id", so user must not be null
     * here.
     */
    private void statisticsClick(String eventName) {
        HashMap<String, String> extInfo = new HashMap<>();
        extInfo.put("user_details_id", user.getId());
        ThrdStatisticsAPI.submitLog(eventName, extInfo);
    }

    /**
     * Refreshes the gift rows only when the gift went to the user shown here.
     */
    public void onEventMainThread(SendGiftEvent event) {
        if (user != null) {
            if (event.toUserId.equals(user.getId())) {
                getGifts(user);
            }
        }
    }

    private void getSelfQAs(User user) {
//      异步获取
        new GetSelfQAListUseCase(new CommonRepo()).execute(new StringReq(user.getId(), "answered"), new UseCase.UseCaseCallback<List<SelfQA>>() {
            @Override
            public void onSuccess(List<SelfQA> response) {
                if (response != null && response.size() > 0) {
                    selfQALL.setVisibility(View.VISIBLE);
                    selfQAContainer.removeAllViews();
                    // The container is cleared first, so repeated results replace the rows rather
                    // than append to them.
                    for (SelfQA qa : response) {
                        addSelfQA(qa);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp respone) {
            }
        });
    }

    /**
     * Reads selfQA.answer.content, so each entry needs a non-null answer. The list asked for the
     * "answered" scope.
     */
    private void addSelfQA(SelfQA selfQA) {
        View itemView = View.inflate(getContext(), R.layout.others_self_qa_item, null);
        final TextView titleTV = (TextView) itemView.findViewById(R.id.title);
        titleTV.setText(selfQA.content);
        final TextView subTitleTV = ((TextView) itemView.findViewById(R.id.sub_title));
        subTitleTV.setText(selfQA.answer.content);
        selfQAContainer.addView(itemView);
    }

    /**
     * Shows the song row only for a non-empty URL starting with "http". Otherwise the row keeps
     * its current visibility.
     */
    private void initSongs(final User user) {
        if (!TextUtils.isEmpty(user.song_list_url) && user.song_list_url.startsWith("http")) {
            songLL.setVisibility(View.VISIBLE);
            songLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebActivity.startSelf(getContext(), user.song_list_url);
                    statisticsClick("ev_user_details_songs");
                }
            });
        }
    }

    /**
     * Returns null both for a missing or empty tag map and for a key absent from it. The caller
     * treats both the same.
     */
    private List<String> getTagsByKey(User user, String key) {
        if (user == null || user.tags == null || user.tags.size() <= 0) {
            return null;
        }
        return user.tags.get(key);
    }

    /**
     * Adds one row per group key in HobbyTagsView.TAG_MAP, in that map's iteration order. A key
     * missing from the user's tags gets a single default label. Rows already in the container are
     * removed first.
     */
    private void initHobbiesLabel(User user) {
        // Clearing first keeps rows from duplicating when setUser runs again.
        hobbyContainer.removeAllViews();
        // 全部分组（有的情况下这些分组 key 不存在）
        Set<String> keys = HobbyTagsView.TAG_MAP.keySet();
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            List<String> list = getTagsByKey(user, key);
            if (list == null || list.size() <= 0) {
                hobbyContainer.addView(initHobbyItem(key, getDefaultHobby(key)));
                continue;
            }
            hobbyContainer.addView(initHobbyItem(key, list));
        }
    }

    /**
     * Returns an empty list when the group has no TAG_MAP entry. initHobbyItem then hides the
     * labels for that row.
     */
    private List<String> getDefaultHobby(String group){
        List<String> data = new ArrayList<>();
        HobbyTagsView.Tag tag = HobbyTagsView.TAG_MAP.get(group);
        if(tag != null){
            data.add(tag.text);
        }
        return data;
    }

    // 标签行, 默认用默认的颜色
    private View initHobbyItem(String group, List<String> data) {
        View hobbyView = LayoutInflater.from(getContext()).inflate(R.layout.hobbby_item, null, false);
        TextView title = (TextView) hobbyView.findViewById(R.id.title);
        LabelsView labelsView = (LabelsView) hobbyView.findViewById(R.id.labels);
        // An empty row keeps its title view but hides the labels.
        if (data == null || data.size() <= 0) {
            labelsView.setVisibility(View.GONE);
        } else {
            // Known groups use their mapped title and color. An unknown key is shown as its raw
            // text on a gray background.
            HobbyTagsView.Tag tag = HobbyTagsView.TAG_MAP.get(group);
            if (tag != null) {
                labelsView.setLabelBackgroundColor(tag.color);
                title.setText(tag.title);
            } else {
                title.setText(group);
                labelsView.setLabelBackgroundColor(Color.parseColor("#dfdfdf"));
            }
            labelsView.setLabels(new ArrayList<String>(data));
        }
        // Any label, default ones included, opens the radar screen with that label's text.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View textView, String label, int position) {
                RadarMainActivity.startSelf(getContext(), label);
            }
        });
        return hobbyView;
    }

    /**
     * A delete removes the item and rebuilds the grid. An update copies the new data into the
     * stored item. Any other type is ignored.
     */
    public void onEventMainThread(PhotoWallEvent event) {
        // Events arrive on the main thread, so the grid can be rebuilt directly.
        if (event.type == PhotoWallEvent.TYPE_DELETE) {
            delete(event.item);
        } else if (event.type == PhotoWallEvent.TYPE_UPDATE) {
            update(event.item);
        }
    }

    /**
     * Matches by id. Nothing happens when the item is not in the stored list, such as before the
     * photo wall has loaded.
     */
    private void delete(PhotoWallItem photoWallItem) {
        PhotoWallItem existed = findItem(photoWallItem);
        if (existed != null) {
            photoWallItems.remove(existed);
            showPhotoWall(photoWallItems);
        }
    }

    /**
     * Calls equals on the incoming item's id, so events need a non-null id. Returns the stored
     * instance, not the event's copy.
     */
    private PhotoWallItem findItem(PhotoWallItem photoWallItem) {
        if (photoWallItems == null) {
            return null;
        }
        for (PhotoWallItem item : photoWallItems) {
            if (photoWallItem.id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies the new fields into the stored item without rebuilding the grid. The ImageExt built
     * earlier keeps its own width, height and url.
     */
    private void update(PhotoWallItem photoWallItem) {
        PhotoWallItem existed = findItem(photoWallItem);
        if (existed != null) {
            existed.copy(photoWallItem);
        }
    }

    /**
     * Only a delete is handled.
     */
    public void onEventMainThread(VideoTrendsEvent event) {
        if (event.type == VideoTrendsEvent.TYPE_DELETE) {
            delete(event.data);
        }
    }

    /**
     * Removes the entry from the shown list and rebuilds the grid, which hides the section once
     * the last video is gone.
     */
    private void delete(VideoTrendsInfo videoTrendsInfo) {
        VideoTrendsInfo existed = findItem(videoTrendsInfo);
        if (existed != null) {
            videoTrendsItems.remove(existed);
            showVideoTrends(videoTrendsItems);
        }
    }

    /**
     * Same id matching as the photo wall lookup, against the stored video list.
     */
    private VideoTrendsInfo findItem(VideoTrendsInfo videoTrendsInfo) {
        if (videoTrendsItems == null) {
            return null;
        }
        for (VideoTrendsInfo item : videoTrendsItems) {
            if (videoTrendsInfo.id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Opens the activity detail with its id, the author id and this page's statistics name as the
     * source.
     */
    @Override
    public void onActivityItemClicked(String user_id, String activityId) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("user_id", user_id);
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemVote(int index, int itemType, CommonTopic commonTopic) {
        vote(index, itemType, commonTopic);
    }

    @Override
    public void onItemUnvote(int index, int itemType, CommonTopic commonTopic) {
        unVote(index, itemType, commonTopic);
    }


    /**
     * Passes the topic id as payload, so the adapter can do a partial rebind of that row.
     */
    public void onVoted(int index, int itemType, CommonTopic commonTopic) {
        commonTopicAdapter.notifyItemChanged(index, commonTopic.getId());
    }

    public void onUnvoted(int index, int itemType, CommonTopic commonTopic) {
        commonTopicAdapter.notifyItemChanged(index, commonTopic.getId());
    }

    /**
     * The server response is the source of truth. Only voted and votes_count are copied onto the
     * in-list object before the row refreshes. The captured index must still point at that row.
     */
    private void vote(final int index, final int itemType, final CommonTopic commonTopic) {
        new PostActivitiesVotesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topic) {
                commonTopic.voted = topic.voted;
                commonTopic.votes_count = topic.votes_count;
                onVoted(index, itemType, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp respone) {
                showErrorToast(respone.getMessage());
            }
        });
    }

    private void unVote(final int index, final int itemType, final CommonTopic commonTopic) {
        new DeleteActivitiesVotesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topic) {
                commonTopic.voted = topic.voted;
                commonTopic.votes_count = topic.votes_count;
                onUnvoted(index, itemType, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp respone) {
                showErrorToast(respone.getMessage());
            }
        });
    }

    /**
     * Reporting does not change the list. It shows only a loading dialog and the result toast.
     */
    @Override
    public void onItemReport(String activityId, String reason) {
        showLoadingDialog();
        new PostActivitiesReportsUseCase(new ActivitiesRepo()).execute(new ReportReq(activityId, reason), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    /**
     * Removes by the index captured when the delete started, so the list must not shift before the
     * response arrives.
     */
    @Override
    public void onItemDelete(final int index, String activityId) {
        showLoadingDialog();
        new DelActivityUseCase((new ActivitiesRepo())).execute(new IdReq(activityId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                commonTopicList.remove(index);
                commonTopicAdapter.notifyDataSetChanged();
                if (commonTopicList == null || commonTopicList.isEmpty()) {
                    noActTV.setVisibility(View.VISIBLE);
                    actRV.setVisibility(View.GONE);
                }
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Resetting the offset to the new size keeps the next page from skipping an item
                // after the deletion.
                offset = commonTopicList.size();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        // Created on first share and reused afterwards.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, commonTopic);
    }

    @Override
    public void onItemShield(String userId) {
        FragmentUtils.shieldUser(this, userId);
    }

    /**
     * itemPosition indexes commonTopicList, while position is the adapter row to refresh. Only the
     * favorite flag is set locally.
     */
    @Override
    public void onItemFav(final int position, final int itemPosition, final String id) {
        showLoadingDialog();
        new PostActivitiesFavUseCase((new ActivitiesRepo())).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                hideLoadingDialog();
                commonTopicList.get(itemPosition).favorite = true;
                commonTopicAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(final int position, final int itemPosition, final String id) {
        showLoadingDialog();
        new DelActivitiesFavUseCase(new ActivitiesRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                hideLoadingDialog();
                commonTopicList.get(itemPosition).favorite = false;
                commonTopicAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    /**
     * Copies the server's status onto the row's object and refreshes that row. Errors show the
     * response through ToastUtils.
     */
    @Override
    public void onPrivacyClicked(final int position, final CommonTopic bean) {
        new PrivacyActivitiesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                bean.status = commonTopic.status;
                commonTopicAdapter.notifyItemChanged(position, bean.getId());
                ToastUtils.show("已设为私密");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    /**
     * Works like onPrivacyClicked, but success shows no toast.
     */
    @Override
    public void canclePrivacyClicked(final int position, final CommonTopic bean) {
        new CanclePrivacyActivitiesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                bean.status = commonTopic.status;
                commonTopicAdapter.notifyItemChanged(position, bean.getId());
            }
            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }
}
