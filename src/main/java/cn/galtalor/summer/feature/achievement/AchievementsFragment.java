/*
 * Shows the current user's profile card and a paged list of achievements. It also keeps a second,
 * non-scrolling copy of the list inside a scroll view, split into finished and unfinished
 * sections, which getCapture draws into the share bitmap. onRefresh resets the offset, increments
 * a request sequence and loads the first page. getAchievements tags each request with that
 * sequence and ignores responses from older ones. onDataGeted appends results, sets the adapter's
 * end-of-data state and rebuilds the capture sections. Publish events from the bus mark matching
 * achievements done. Sharing is allowed only while the list holds at least one achievement.
 */
package cn.galtalor.summer.feature.achievement;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.event.PublishEvent;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.achievement.domain.GetAchievementsUseCase;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AchievementsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView mRV;
    /**
     * Built in initView, not bound from the layout.
     */
    AchievementsAdapter mAdapter;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.name_label)
    TextView nameLabel;
    @BindView(R.id.department_label)
    TextView departmentLabel;
    @BindView(R.id.school_label)
    TextView schoolLabel;
    @BindView(R.id.enroll_label)
    TextView enrollLabel;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.enroll)
    TextView enroll;
    @BindView(R.id.finish_list_ll)
    LinearLayout finishLL;
    @BindView(R.id.unfinish_list_ll)
    LinearLayout unfinishLL;
    /**
     * The adapter gets this same list instance, so it is always cleared and appended to, never
     * replaced.
     */
    List<Achievement> mList;
    /**
     * Equals the number of items already loaded, and is the start position of the next page
     * request.
     */
    private int offset;
    /**
     * Incremented by each refresh. A response is used only if its sequence still matches.
     */
    private int requestSeq;

    public AchievementsFragment() {
        // Required empty public constructor
    }

    public static AchievementsFragment newInstance() {
        return new AchievementsFragment();
    }

    private void onDataGeted(List<Achievement> resultList) {
        // A first-page result replaces the list, so a refresh does not stack on top of old items.
        if (offset == 0) {
            mList.clear();
        }
        if(resultList == null || resultList.isEmpty()){
            mAdapter.setLoaded(true);
        }else{
            // A page shorter than the limit means no more data. For example, with a limit of 10, a
            // 7-item page sets loaded to true, while a full 10-item page keeps load-more active.
            if(resultList.size() < Const.default_limit){
                mAdapter.setLoaded(true);
            }else{
                mAdapter.setLoaded(false);
            }
        }
        if (resultList != null) {
            mList.addAll(resultList);
        }
        // For example, a first page of 10 gives an offset of 10, and a next page of 4 raises it to
        // 14.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // Rebuilds the finished and unfinished sections from the updated list.
        refreshCaptureView();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mList = new ArrayList<>();
        // Sharing stays off until the first non-empty result arrives.
        setCanCapture(false);
        // Subscribes onEventMainThread to the default bus. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AchievementsAdapter(mList, mRV);
        mRV.setAdapter(mAdapter);

        mSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        mAdapter.setLoadMoreListener(new AchievementsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Load-more continues from the current offset and keeps the current request
                // sequence.
                getAchievements(offset);
            }
        });
        mSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AchievementsFragment.this.onRefresh();
            }
        });
        setUserInfoView();
        // The first load uses the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only publish_activity events that carry an id count. Every entry with that id is marked
     * done. Views are rebuilt only when some entry actually flipped from not done to done.
     */
    public void onEventMainThread(PublishEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == PublishActivity.publish_activity && !TextUtils.isEmpty(event.achievementId)) {
            boolean changed = false;
            for (Achievement achievement : mList) {
                if (event.achievementId.equals(achievement.id)) {
                    if (!achievement.done) {
                        achievement.done = true;
                        changed = true;
                    }
                }
            }
            // Both the capture sections and the recycler rows show the done state, so both are
            // refreshed.
            if (changed) {
                updateAchievements();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        offset = 0;
        // Any request still in flight now holds an old sequence number. For example, if a
        // load-more tagged 1 is pending and a refresh makes the sequence 2, that response is
        // ignored.
        requestSeq++;
        mSRL.setRefreshing(true);
        getAchievements(offset);
    }

    private void getAchievements(int by) {
        final int seq = requestSeq;
        new GetAchievementsUseCase(new UserRepo()).execute(new PageReq(Const.default_limit, by), new UseCase.UseCaseCallback<List<Achievement>>() {
            @Override
            public void onSuccess(List<Achievement> achievements) {
                // Late results are ignored without stopping the spinner, because the newer request
                // will stop it.
                if (seq != requestSeq) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(achievements);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if (seq != requestSeq) {
                    return;
                }
                // On an error the list keeps its previous contents. Only the spinner stops and a
                // toast is shown.
                mSRL.setRefreshing(false);
                showErrorToast(codeMessageResp.getMessage());
            }
        });

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_achievements;
    }

    @Override
    public Bitmap getCapture() {
        Bitmap paperBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_share_paper);
        // The white background exists only for the screenshot. Right after the shot it is set back
        // to the grey shown on screen.
        mScrollView.setBackgroundColor(Color.WHITE);
        // The paper image's height is passed in, and the paper is drawn over the bottom of the
        // returned bitmap.
        Bitmap scrollBitmap = ShareManager.shotScrollView(mScrollView,paperBitmap.getHeight());
        mScrollView.setBackgroundColor(Color.parseColor("#eeeeee"));
        Canvas cv = new Canvas(scrollBitmap);
        // Places the paper flush with the bottom and centres it across the width. For example, a
        // 1080×2000 shot and a 720×300 paper give a top of 1700 and a left of 180.
        int offsetTop = scrollBitmap.getHeight() - paperBitmap.getHeight();
        cv.drawBitmap(paperBitmap, (scrollBitmap.getWidth()-paperBitmap.getWidth())/2,offsetTop , new Paint());
        cv.save();// 保存
        return scrollBitmap;
    }

    private void refreshCaptureView() {
        updateAchievements();
    }

    private void setUserInfoView() {
        // Assumes a user is logged in, since the result is used without a null check.
        User user = SummerApplication.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageUtils.load(getContext(), avatar, user.getAvatar());
        }
        nameLabel.getPaint().setFakeBoldText(true);
        nameLabel.setText("用户名：");
        name.getPaint().setFakeBoldText(true);
        name.setText(user.getNickname());

        SpannableString schoolSpannableString = new SpannableString("学空校：");
        // The middle filler character is painted transparent. Each two-character label then takes
        // the same width as the three-character user-name label, so the values line up.
        schoolSpannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        schoolLabel.getPaint().setFakeBoldText(true);
        // append adds to any existing text, which is why this method runs once per view creation
        // in initView.
        schoolLabel.append(schoolSpannableString);
        school.getPaint().setFakeBoldText(true);
        school.setText(user.getSchoolName());


        SpannableString departmentSpannableString = new SpannableString("院空系：");
        departmentSpannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        departmentLabel.getPaint().setFakeBoldText(true);
        departmentLabel.append(departmentSpannableString);
        department.getPaint().setFakeBoldText(true);
        // The department may be missing, in which case the field is shown empty.
        if (user.getDepartment() != null) {
            department.setText(user.getDepartment().getName());
        }else{
            department.setText("");
        }

        SpannableString enrollSpannableString = new SpannableString("年空级：");
        enrollSpannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        enrollLabel.getPaint().setFakeBoldText(true);
        enrollLabel.append(enrollSpannableString);
        enroll.getPaint().setFakeBoldText(true);
        enroll.setText(user.getEnroll() + "级");
    }

    private void updateAchievements() {
        // An empty list disables sharing and returns before the sections are cleared.
        if (mList == null || mList.size() <= 0) {
            setCanCapture(false);
            return;
        }
        List<Achievement> finished = new ArrayList<>();
        List<Achievement> unfinished = new ArrayList<>();

        for (Achievement achievement : mList) {
            if (achievement.done) {
                finished.add(achievement);
            } else {
                unfinished.add(achievement);
            }
        }

        // Each section is emptied before it is filled, so repeated rebuilds do not duplicate rows.
        finishLL.removeAllViews();
        for (Achievement achievement : finished) {
            addAchievement(finishLL, achievement);
        }
        unfinishLL.removeAllViews();
        for (Achievement achievement : unfinished) {
            addAchievement(unfinishLL, achievement);
        }
        setCanCapture(true);
    }

    private void addAchievement(LinearLayout linearLayout, Achievement achievement) {
        // The row is inflated with no parent, so the LinearLayout gives it default layout
        // parameters when it is added.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_achievement_item_for_capture, null, false);
        // The adapter's holder is reused to find the views, so the capture row layout must contain
        // the views that holder looks up.
        AchievementsAdapter.ItemHolder itemHolder = new AchievementsAdapter.ItemHolder(itemView);
        if (!TextUtils.isEmpty(achievement.icon)) {
            ImageUtils.load(itemHolder.itemView.getContext(), itemHolder.avatarIV, Uri.parse(achievement.icon));
        }
        itemHolder.nameTV.setText(achievement.name);
        itemHolder.descTV.setText(achievement.description);
        // The check mark is shown only for finished achievements.
        if (achievement.done) {
            itemHolder.doneIV.setVisibility(View.VISIBLE);
        } else {
            itemHolder.doneIV.setVisibility(View.GONE);
        }
        linearLayout.addView(itemView);
    }
}
