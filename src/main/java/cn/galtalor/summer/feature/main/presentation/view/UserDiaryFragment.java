/*
 * Shows one user's diary page: a profile header loaded once and a paged, pull-to-refresh list of
 * that user's posts, with vote, favourite, report, delete, share, shield and privacy actions
 * called back from the list adapter. Each request builds its own use case and repository, and its
 * callback changes the shared commonTopicList and then notifies the adapter. Paging keeps two
 * cursors, since and offset; onRefresh resets them and onActivitiesGeted advances them. When
 * userId is the current user's, the header also shows a visit count and opens the visitor list. A
 * picked or captured photo can be uploaded to Qiniu, saved as the diary background through a
 * user-info update, and shown blurred.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.CancelSchoolIdentifyEvent;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.CanclePrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetLimitedActivityVisitCountUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.UserDiaryVisitorsActivity;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.event.ShiedStateEvent;
import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the adapter's item-click and privacy listener and as the refresh listener, so the
 * adapter and swipe layout drive most actions by calling back into this fragment.
 */
public class UserDiaryFragment extends BaseTakePhotoFragment implements CommonTopicAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener, CommonTopicAdapter.OnItemPrivacyListener {

    public static final String TAG = UserDiaryFragment.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.otherActSRL)
    SummerSwipeRefreshLayout otherActSRL;
    @BindView(R.id.otherActRV)
    RecyclerView otherActRV;
    @BindView(R.id.tv_view_other_activities_hint)
    TextView distanceTV;
    @BindView(R.id.tv_age)
    TextView ageTV;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_nickname)
    TextView nicknameTV;
    @BindView(R.id.tv_remark_name)
    TextView remarkNameTV;
    @BindView(R.id.iv_avatar)
    ImageView avatarIV;
    @BindView(R.id.iv_single)
    ImageView singleIV;
    @BindView(R.id.empty)
    LinearLayout loadEmptyRL;
    @BindView(R.id.imgBG)
    ImageView imgBG;
    @BindView(R.id.accessoryIV)
    ImageView accessoryIV;
    @BindView(R.id.toobar)
    LinearLayout toobar;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.more_btn)
    TextView moreBtn;
    @BindView(R.id.tv_summer_id)
    TextView summerIdTV;
    @BindView(R.id.iv_vip)
    ImageView vipIV;
    @BindView(R.id.ll_visit_diary)
    LinearLayout llVisitDiary;
    @BindView(R.id.tv_hint)
    TextView tvTips;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Id of the user whose diary is shown, read from the "user_id" argument in onCreate;
     * ToolUtils.isMySelf on it decides the self-only UI.
     */
    String userId;
    /**
     * Profile set by onUserGeted; it stays null until a usable user arrives and also stays null
     * for locked or logged-out accounts, so every reader must null-check it.
     */
    User mOther;
    private CommonTopicAdapter commonTopicAdapter;
    /**
     * Backing list handed to the adapter; every change to it here is followed by a notify call on
     * commonTopicAdapter.
     */
    List<CommonTopic> commonTopicList = new ArrayList<>();
    /**
     * Paging cursor: created_at of the last item loaded so far, null before the first page and
     * after onRefresh.
     */
    private String since;
    /**
     * Number of items currently held, sent as the offset of the next page request and resynced
     * after each load and delete.
     */
    private int offset;
    private ShareBBSManager shareManager;
    /**
     * Code of the last failed getUser call, zero until one fails; read by the
     * CancelSchoolIdentifyEvent handler.
     */
    private int errorCode;

    /**
     * Sets no arguments, so the caller must attach a Bundle carrying "user_id" before the fragment
     * is created, because onCreate reads it unconditionally.
     */
    public static UserDiaryFragment newInstance() {
        UserDiaryFragment fragment = new UserDiaryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("user_id");
        // Registering here and unregistering in onDestroy limits both onEventMainThread handlers
        // to that span of the fragment's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Shows the toolbar title only when the header is fully collapsed and hides it when fully
        // expanded; the in-between IDLE state leaves the visibility as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED){
                    titleTV.setVisibility(View.INVISIBLE);
                }else if(state == State.COLLAPSED){
                    titleTV.setVisibility(View.VISIBLE);
                }
            }
        });

        otherActSRL.setOnRefreshListener(this);
        otherActRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list instance as commonTopicList, so in-place changes to that
        // list are what the adapter renders.
        commonTopicAdapter = new CommonTopicAdapter(this, otherActRV, commonTopicList, ToolUtils.isMySelf(userId), true, true);
        commonTopicAdapter.setOnItemClickListener(this);
        commonTopicAdapter.setOnItemPrivacyListener(this);
        otherActRV.setAdapter(commonTopicAdapter);
        // Load-more reads the since and offset fields at call time, so it continues from wherever
        // the last onActivitiesGeted left them.
        commonTopicAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // 加载更多的回调
                getActivities(userId, since, Const.default_limit, offset);
            }
        });
        // The profile request runs apart from the post list request; their callbacks can arrive in
        // either order.
        getUser(userId);
    }

    /**
     * Keeps the loaded profile's shield flag in step with shield changes made elsewhere; events
     * for other users, or before mOther is loaded, are ignored.
     */
    public void onEventMainThread(ShiedStateEvent event) {
        if (mOther != null && event.userId.equals(mOther.getId())) {
            mOther.in_shields = event.isShield;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        //获取动态
        onRefresh();
    }

    /**
     * Resets both cursors so the reply replaces the list instead of appending, and shows the
     * spinner; initData also calls this to load the first page.
     */
    @Override
    public void onRefresh() {
        //刷新列表
        since = null;
        offset = 0;
        otherActSRL.setRefreshing(true);
        getActivities(userId, since, Const.default_limit, offset);
    }

    /**
     * Any failure is passed on as a null list, which onActivitiesGeted treats as a load error.
     */
    private void getActivities(String id, String since, int limit, int offset) {
        GetUserActivitiesUseCase getUserActivitiesUseCase = new GetUserActivitiesUseCase(new UsersRepo());
        getUserActivitiesUseCase.execute(new GetUserActivitiesReq(id, since, limit, offset, true), new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> commonActivities) {
                onActivitiesGeted(commonActivities);
            }

            @Override
            public void onError(CodeMessageResp err) {
                onActivitiesGeted(null);
            }
        });
    }

    /**
     * Merges one page into the list. A null list means the request failed: the error flag is set
     * and the list, cursors and empty view are left untouched. Otherwise the list is cleared first
     * when since is empty or offset is zero, as after onRefresh. A page shorter than
     * Const.default_limit marks the end; with a limit of 20, a page of 20 keeps loading open while
     * a page of 7 ends it.
     */
    public void onActivitiesGeted(List<CommonTopic> commonActivityList) {
        otherActSRL.setRefreshing(false);
        if (commonActivityList == null) {
            commonTopicAdapter.setLoadError(true);
            commonTopicAdapter.notifyDataSetChanged();
            return;
        }
        commonTopicAdapter.setLoadError(false);
        if (TextUtils.isEmpty(since) || offset == 0) {
            this.commonTopicList.clear();
        }
        if (commonActivityList == null || commonActivityList.isEmpty()) {
            commonTopicAdapter.setEnd(true);
        } else {
            int size = commonActivityList.size();
            if (size < Const.default_limit) {
                commonTopicAdapter.setEnd(true);
            } else {
                commonTopicAdapter.setEnd(false);
            }
            // The last item's created_at becomes the next since cursor; an empty page leaves since
            // unchanged.
            since = commonActivityList.get(size - 1).getCreated_at();
        }
        this.commonTopicList.addAll(commonActivityList);

        // Offset tracks the total held, e.g. 20 after the first full page of 20 and 40 after the
        // second.
        offset = this.commonTopicList.size();
        commonTopicAdapter.notifyDataSetChanged();

        // The empty view replaces the whole refresh layout when nothing is loaded, so
        // pull-to-refresh is not available in the empty state.
        if (this.commonTopicList == null || this.commonTopicList.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            otherActSRL.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            otherActSRL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Forwards topic_id as "activity_id", together with the diary owner's id and this page's name
     * from getSTPageName.
     */
    @Override
    public void onActivityItemClicked(String id, String topic_id) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", topic_id);
        intent.putExtra("user_id", userId);
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }


    @Override
    public void onItemVote(int position, int mIndex, CommonTopic commonTopic) {
        vote(position, mIndex, commonTopic);
    }

    @Override
    public void onItemUnvote(int position, int mIndex, CommonTopic commonTopic) {
        unVote(position, mIndex, commonTopic);
    }

    /**
     * Copies the server's voted flag and count into the same CommonTopic object the list holds,
     * then rebinds the row; on error nothing local changes.
     */
    private void vote(int position, int mIndex, CommonTopic commonTopic) {
        PostActivitiesVotesUseCase postActivitiesVotesUseCase = new PostActivitiesVotesUseCase(new ActivitiesRepo());
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topicBean) {
                commonTopic.voted = topicBean.voted;
                commonTopic.votes_count = topicBean.votes_count;
                onVoted(position, mIndex, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp err1) {
                showErrorToast(err1.getMessage());
            }
        });
    }

    /**
     * Mirror of vote using the delete request; the same in-place copy keeps the row matching the
     * server's answer.
     */
    private void unVote(int position, int mIndex, CommonTopic commonTopic) {
        DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase = new DeleteActivitiesVotesUseCase(new ActivitiesRepo());
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topicBean) {
                commonTopic.voted = topicBean.voted;
                commonTopic.votes_count = topicBean.votes_count;
                onUnvoted(position, mIndex, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp err1) {
                showErrorToast(err1.getMessage());
            }
        });
    }

    /**
     * Rebinds only the row at position, with the topic id as the payload.
     */
    public void onVoted(int position, int mIndex, CommonTopic topic) {
        commonTopicAdapter.notifyItemChanged(position, topic.getId());
    }

    public void onUnvoted(int position, int mIndex, CommonTopic topic) {
        commonTopicAdapter.notifyItemChanged(position, topic.getId());
    }

    /**
     * Wraps the report request in a loading dialog that both callbacks dismiss.
     */
    @Override
    public void onItemReport(String id, String content) {
        showLoadingDialog();
        PostActivitiesReportsUseCase postActivitiesReportsUseCase = new PostActivitiesReportsUseCase(new ActivitiesRepo());
        postActivitiesReportsUseCase.execute(new ReportReq(id, content), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes reportRes) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp err1) {
                hideLoadingDialog();
                showErrorToast(err1.getMessage());
            }
        });
    }

    /**
     * position is used directly as the index into commonTopicList, so it must still match the
     * row's list index when the delete succeeds.
     */
    @Override
    public void onItemDelete(int position, String id) {
        showLoadingDialog();
        DelActivityUseCase deleteDynamicUseCase = new DelActivityUseCase(new ActivitiesRepo());
        deleteDynamicUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                commonTopicList.remove(position);
                commonTopicAdapter.notifyDataSetChanged();
                if (commonTopicList == null || commonTopicList.isEmpty()) {
                    loadEmptyRL.setVisibility(View.VISIBLE);
                    otherActSRL.setVisibility(View.GONE);
                }
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Offset is resynced to the shortened list, so the next load-more asks from the
                // new count.
                offset = commonTopicList.size();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        // The share manager is created on the first share and reused for later ones.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, commonTopic);
    }

    @Override
    public void onItemShield(String id) {
        FragmentUtils.shieldUser(this, id);
    }

    /**
     * mIndex indexes commonTopicList while position only picks the row to rebind, so callers must
     * pass both for the same item.
     */
    @Override
    public void onItemFav(int position , int mIndex, String id) {
        showLoadingDialog();
        PostActivitiesFavUseCase postActivitiesFavUseCase = new PostActivitiesFavUseCase(new ActivitiesRepo());
        postActivitiesFavUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object objects) {
                hideLoadingDialog();
                //发起收藏回调,修改改变请求的列表集合
                commonTopicList.get(mIndex).favorite = true;
                commonTopicAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp err1) {
                hideLoadingDialog();
                showErrorToast(err1.getMessage());
            }
        });
    }

    /**
     * Same flow as onItemFav, clearing the favourite flag instead.
     */
    @Override
    public void onItemUnFav(int position , int mIndex, String id) {
        showLoadingDialog();
        DelActivitiesFavUseCase delActivitiesFavUseCase = new DelActivitiesFavUseCase(new ActivitiesRepo());
        delActivitiesFavUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object objects) {
                hideLoadingDialog();
                //取消收藏回调,修改改变请求的列表集合
                commonTopicList.get(mIndex).favorite = false;
                commonTopicAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp err1) {
                hideLoadingDialog();
                showErrorToast(err1.getMessage());
            }
        });
    }

    /**
     * Copies the status returned by the server into the held topic and rebinds its row; errors
     * only show a toast.
     */
    @Override
    public void onPrivacyClicked(int position, CommonTopic commonTopic) {
        PrivacyActivitiesUseCase privacyActivitiesUseCase = new PrivacyActivitiesUseCase(new ActivitiesRepo());
        privacyActivitiesUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topicBean) {
                commonTopic.status = topicBean.status;
                commonTopicAdapter.notifyItemChanged(position, commonTopic.getId());
                ToastUtils.show("已设为私密");
            }

            @Override
            public void onError(CodeMessageResp err1) {
                ToastUtils.show(err1);
            }
        });
    }

    /**
     * Same flow as onPrivacyClicked with the cancel request, and without a toast on success.
     */
    @Override
    public void canclePrivacyClicked(int position, CommonTopic commonTopic) {
        CanclePrivacyActivitiesUseCase canclePrivacyUseCase = new CanclePrivacyActivitiesUseCase(new ActivitiesRepo());
        canclePrivacyUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topicBean) {
                commonTopic.status = topicBean.status;
                commonTopicAdapter.notifyItemChanged(position, commonTopic.getId());
            }

            @Override
            public void onError(CodeMessageResp err1) {
                ToastUtils.show(err1);
            }
        });
    }

    /**
     * Before the profile loads, and for locked or logged-out accounts, a toast is shown instead of
     * the avatar preview.
     */
    @OnClick(R.id.iv_avatar)
    public void onAvatarClicked() {
        if (mOther == null) {
            Toast.makeText(getContext(), "现在还不能查看...", Toast.LENGTH_SHORT).show();
            return;
        }
        EasePreviewActivity.startAvatar(getContext(), mOther.getAvatar());
    }

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        getActivity().finish();
    }

    /**
     * true sets the scroll and exit-until-collapsed flags on the app bar's first child so it can
     * collapse; false clears all flags so it no longer scrolls or collapses.
     */
    private void banAppBarScroll(boolean banned) {
        View view = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
        if (banned) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            view.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
            view.setLayoutParams(params);
        }
    }

    /**
     * Replaces the header with a locked or logged-out placeholder: hides the relationship, age and
     * distance views, switches to a white back icon and a placeholder avatar, writes the state
     * text and stops the header collapsing. mOther is not set on this path.
     */
    private void showLogoutOrLockedState(boolean isLocked) {

        singleIV.setVisibility(View.INVISIBLE);
        ageTV.setVisibility(View.INVISIBLE);
        distanceTV.setVisibility(View.INVISIBLE);

        ivBack.setImageResource(R.drawable.toolbar_back_icon_white);

        String textToDisplay = "";

        if (isLocked) {
            textToDisplay = "账号已封禁";
            remarkNameTV.setText(textToDisplay);
        } else {
            textToDisplay = "账号已注销";
            remarkNameTV.setText(textToDisplay);
        }
        avatarIV.setImageResource(R.drawable.image_head_logout);

        // 取消折叠效果
        banAppBarScroll(false);
    }

    /**
     * Fills the header from a loaded profile. The more button, visit hint and count appear only
     * when userId is the current user's, and only then is the visit count fetched.
     */
    private void onUserGeted(User other) {
        mOther = other;
        if (ToolUtils.isMySelf(userId)) {
            moreBtn.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            getVisitCount();
            llVisitDiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDiaryVisitorsActivity.startSelf(getContext());
                }
            });
        } else {
            moreBtn.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(other.summer_no)){
            summerIdTV.setVisibility(View.VISIBLE);
            summerIdTV.setText("ID:" + other.summer_no);
        }else{
            //其他用户没有summerId给他隐藏掉吧，去除之前的占位
            summerIdTV.setVisibility(View.GONE);
        }
        // Tapping the id copies the raw summer_no, without the "ID:" prefix, to the clipboard.
        summerIdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(other.summer_no);
                ToastUtils.show("Summer号复制成功");
            }
        });

        // The background URL gets a Qiniu imageView2 query so a reduced image is fetched and then
        // blurred; with no diary_bg_img the current background stays.
        if (!TextUtils.isEmpty(mOther.diary_bg_img)) {
            //加载图片高斯模糊
            ImageUtils.loadBlur(getContext(), imgBG, Uri.parse(mOther.diary_bg_img + "?imageView2/2/w/400"));
        }

        // The avatar URL gets a similar query with equal width and height; an empty path leaves
        // the current avatar image.
        String avatarPath = mOther.getAvatar();
        if (!TextUtils.isEmpty(avatarPath)) {
            ImageUtils.load(getContext(), avatarIV, Uri.parse(avatarPath + "?imageView2/1/w/150/h/150"));
        }
        if (!TextUtils.isEmpty(mOther.accessory)) {
            accessoryIV.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(), accessoryIV, mOther.accessory);
        } else {
            accessoryIV.setVisibility(View.GONE);
        }
        // Relationship status 1 picks the single icon, 3 the love icon, and any other value the
        // secret icon.
        if (mOther.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (mOther.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }
        refreshName(); //备注名字
        // isME compares against the application's current user rather than going through
        // ToolUtils, and only controls the distance line.
        boolean isME = mOther.getId().equals(SummerApplication.getInstance().getCurrentUser().getId());
        int age = DateUtils.getAgeByBirthday(mOther.getBirthday());
        String ageStr = "";
        // Gender 1 gets the male sign and boy background, any other value the female sign; e.g.
        // gender 1, age 22, constellation index 0 gives "♂22 " plus the first entry of
        // Const.constellations and the suffix.
        if (1 == mOther.getGender()) {
            ageStr = "\u2642" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            ageStr = "\u2640" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        // getConstellation must be a valid index into Const.constellations, otherwise this line
        // throws.
        ageTV.setText(ageStr + " " + Const.constellations[mOther.getConstellation()] + "座");

        if (!isME) {
            User me2 = SummerApplication.getInstance().getCurrentUser();
            // Distance runs from the current user's stored coordinates to the other user's and is
            // shown only on someone else's diary.
            String distance = Distance.getDistance(me2.getLng(), me2.getLat(), mOther.getLng(), mOther.getLat());
            distanceTV.setText(distance);
            distanceTV.setVisibility(View.VISIBLE);
        } else {
            distanceTV.setVisibility(View.GONE);
        }

        // The VIP badge needs both isVip and the user's show_vip setting.
        if (other.isVip() && other.show_vip) {
            vipIV.setVisibility(View.VISIBLE);
        }else{
            vipIV.setVisibility(View.GONE);
        }

    }

    /**
     * Sends an empty GetUserActivitiesReq; the count is shown on success and errors only produce a
     * toast.
     */
    private void getVisitCount() {
        GetLimitedActivityVisitCountUseCase getLimitedActivityVisitCountUseCase = new GetLimitedActivityVisitCountUseCase(new UsersRepo());
        getLimitedActivityVisitCountUseCase.execute(new GetUserActivitiesReq(), new UseCase.UseCaseCallback<DiaryBean>() {
            @Override
            public void onSuccess(DiaryBean diaryBean) {
                tvCount.setText(diaryBean.visits_count);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * With an alias, the alias takes the main name line and the nickname moves to a labelled
     * secondary line; without one, the nickname takes the main line and the secondary line is
     * hidden.
     */
    private void refreshName(){
        //有备注名时显示备注名和昵称，否则只显示昵称
        if (!TextUtils.isEmpty(mOther.user_alias)) {
            remarkNameTV.setText(mOther.user_alias);
            nicknameTV.setVisibility(View.VISIBLE);
            nicknameTV.setText("昵称：" + mOther.getNickname());
        } else {
            remarkNameTV.setText(mOther.getNickname());
            nicknameTV.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the profile behind a loading dialog. A null user is ignored; a locked account is
     * checked before a logged-out one, so an account flagged both ways shows the locked state.
     * Only a normal account reaches onUserGeted.
     */
    private void getUser(String id) {
        showLoadingDialog();
        GetUserUseCase getUserUseCase = new GetUserUseCase(new UsersRepo());
        getUserUseCase.execute(new GetUserReq(id), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                if (user == null) {
                    return;
                }
                if (user.isLocked()) {
                    showLogoutOrLockedState(true);
                    return;
                }
                if (user.isLogout()) {
                    showLogoutOrLockedState(false);
                    return;
                }
                onUserGeted(user);
            }

            @Override
            public void onError(CodeMessageResp err1) {
                // Stored before branching so the CancelSchoolIdentifyEvent handler can later tell
                // whether this failure was the silent 406 case.
                errorCode = err1.getCode();
                hideLoadingDialog();
                // 405 opens a blocking dialog that closes the screen on confirm; 406 stays silent;
                // any other code shows its message.
                if (err1.getCode() == 405) {
                    showFatalError("对方设置了隐私权限，你无法进行此操作。");
                    return;
                }

                if (err1.getCode() == 406) {
                    //406 不需要提示
                    return;
                }
                showErrorToast(err1.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_diary;
    }

    /**
     * Closes the host activity on this event only when the last profile load failed with 406;
     * otherwise the event is ignored.
     */
    public void onEventMainThread(CancelSchoolIdentifyEvent event) {
        if (errorCode == 406) {
            getActivity().finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so confirming it, which finishes the activity, is the only
     * way out.
     */
    private void showFatalError(String msg) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2(null, msg, null, "我知道了");
        confirmDialogFragment.setCancelable(false);
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                getActivity().finish();
            }

            @Override
            public void cancel() {
            }
        });
        confirmDialogFragment.show(getFragmentManager(), "error_dialog");
    }

    //显示拍照的弹窗
    public void chooseBg() {
        // Timestamped name in the picture directory; the parent directories are created first so a
        // file can be written at that path.
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        TakePhoto takePhoto = getTakePhoto();
        // configTakePhoto is applied before either pick is started from the popup.
        configTakePhoto();
        TakePhotoPopupWindow takePhotoPopupWindow = new TakePhotoPopupWindow(getContext());
        takePhotoPopupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Only the camera path uses imageUri; the gallery pick ignores it and the video
                // option does nothing.
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGallery();
            }

            @Override
            public void takeVideo() {

            }
        });
        takePhotoPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    //拍照返回的结果
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Uses the compressed file when the picker compressed the image, otherwise the original.
        File tempFile = new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath());
        Uri uri = null;
        uri = Uri.fromFile(tempFile);
        String path = QiniuFileUtils.getPath(getContext(), uri);
        // The upload starts and the blurred local preview is shown at once, before the upload or
        // the profile update finishes, so the preview stays even if the upload fails.
        uploadAvatar(path);
        ImageUtils.loadBlur(getContext(), imgBG, Uri.fromFile(tempFile));
    }

    /**
     * Uploads the file under a key from KeyUtils.avatar(). On success the dialog stays open while
     * updateUserInfo saves QiniuConstants.DOMAIN plus the key the server returned, and that method
     * closes it; a JSON error or failed upload closes it here.
     */
    public void uploadAvatar(String path) {
        showLoadingDialog("正在上传图片...");
        MyUploadManager.getInstance().put(path, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The saved URL uses the key from the response body, not the callback's
                        // key argument; both are logged.
                        String fileKey = response.getString("key");
                        SLog.d("上传成功， key：" + key);
                        SLog.d("上传成功， fileKey：" + fileKey);
                        updateUserInfo(QiniuConstants.DOMAIN + fileKey);
                    } catch (Exception e) {
                        hideLoadingDialog();
                        e.printStackTrace();
                    }
                } else {
                    SLog.d("上传失败:" + info.error);
                    showErrorToast("上传失败");
                    hideLoadingDialog();
                }
            }
        }, null);
    }

    // 后台更新用户信息
    public void updateUserInfo(String diary_bg_img) {
        // Sends only the new diary background URL; on success the returned user replaces the
        // application's current user.
        UpdateUserInfoReq req = new UpdateUserInfoReq (diary_bg_img);
        UpdateUserInfoUseCase updateUserInfoUseCase = new UpdateUserInfoUseCase(new UserRepo());
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp err) {
                hideLoadingDialog();
                ToastUtils.show(err);
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        SLog.d(TAG, "takeCancel...");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        SLog.d(TAG, "result" + result + "msg: " + msg);
    }

    /**
     * Turns raw offset callbacks into three states and reports only transitions, so subclasses get
     * one call per change instead of one per scroll frame.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so a first offset of 0 reports EXPANDED once.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 means fully expanded, a magnitude reaching getTotalScrollRange means
            // collapsed, and anything between is IDLE; with a range of 300, offsets 0, -150 and
            // -300 report EXPANDED, IDLE and COLLAPSED, and a repeated -300 reports nothing.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }


}
