/*
 * Shows another user's profile page and the actions on that user. onCreate reads the fragment
 * arguments: the user id, optional group-member lookup data, and an optional list of neighbouring
 * user ids. initView installs the app-bar listener and starts the user, advert and group-member
 * requests. Their async callbacks fill the views or set shared fields. The relationship flags
 * isFollowing, isFriend and isLover are reread from UsersManager in onResume, changed by
 * follow/unfollow/love/unlove results, and pushed to the bottom bar. EventBus registration lasts
 * from onCreate to onDestroy and delivers shield, remark-name and school-identify events.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.CancelSchoolIdentifyEvent;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.domain.ExitChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.ExitChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupOrRoomMemberInfoUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.domain.MuteGroupMemberUseCase;
import cn.galtalor.summer.feature.groupchat.domain.MuteRoomMemberUseCase;
import cn.galtalor.summer.feature.groupchat.domain.UnmuteGroupMemberUseCase;
import cn.galtalor.summer.feature.groupchat.domain.UnmuteRoomMemberUseCase;
import cn.galtalor.summer.feature.groupchat.event.RefreshGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.GetGroupOrRoomMemberInfoReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomMember;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.data.LoveRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.DelFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.FriendConfirmationUseCase;
import cn.galtalor.summer.feature.main.domain.GetInviteGamesUseCase;
import cn.galtalor.summer.feature.main.domain.GetLoveTreeUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.LoveUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.domain.SendInviteGameUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.domain.UnloveUseCase;
import cn.galtalor.summer.feature.main.presentation.model.LoveTree;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.model.req.DelFriendsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendConfirmationReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.LoveReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteParams;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;
import cn.galtalor.summer.feature.main.presentation.model.res.RemarkNameInfo;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.InviteGameDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingMainActivity;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.event.ShiedStateEvent;
import com.hyphenate.easeui.ui.EasePreviewActivity;

import de.greenrobot.event.EventBus;
import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements InviteGameListener so that InviteGameDialogFragment.newInstance(this) can pull the
 * game list through getGames after fetchInviteGames has stored it.
 */
public class OtherFragment extends BaseLoadFragment implements InviteGameDialogFragment.InviteGameListener{
    public static final String TAG = "OtherFragment";

    FrameLayout frameContainer;
    AppBarLayout appBarLayout;
    TextView remarkNameTV;
    TextView distanceTV;
    TextView bioTV;

    /**
     * Last state reported by the AppBarStateChangeListener installed in initView; it is written on
     * each state change.
     */
    private AppBarStateChangeListener.State appBarLayoutState;

    LinearLayout toobar;
    TextView titleTV;
    ImageView moreBtn;
    ImageView avatarBGIV;
    ImageView avatarIV;
    ImageView singleIV;
    TextView ageTV;
    TextView nicknameTV;
    TextView summerIdTV;
    ImageView accessoryIV;
    ImageView vipIV;
    TextView voiceTV;

    ImageView ivBack;

    View content_cl;
    View bottomBtnBox;

    TextView followTV;
    ImageView otherLoveTV;
    TextView talkTV;
    RelativeLayout followRL;
    RelativeLayout talkRL;
    RelativeLayout otherGlanceQuestionRL;

    /**
     * Created and attached in initData. onUserGeted and showLogoutOrLockedState call into it, so
     * they depend on initData having run before the user request returns.
     */
    OtherPersonalInfoFragment personalInfoFragment;
    ImageView mAdvertView;
    /**
     * Result of getAdvert, null until that request succeeds. The advert click listener reads it at
     * click time, so clicks before loading do nothing.
     */
    private LoveTree advert;

    /**
     * Built lazily by the first playStart and reused for later plays; playEnd cancels it.
     */
    private ScaleAnimation scaleAnimation;
    /**
     * True from playStart until playEnd. updateRemainTime keeps reposting itself only while this
     * is set, and onPause uses it to stop playback.
     */
    private boolean playing;

    /**
     * Filled by fetchInviteGames just before the invite dialog opens; getGames hands it to the
     * dialog and returns null before the first fetch.
     */
    private List<SummerGame> games;

    /**
     * Null until onUserGeted runs, and it stays null when the account is locked or logged out.
     * Handlers that need the user return early or show a toast while it is null.
     */
    User mOther;
    /**
     * Voice length in whole seconds from updateVoiceTV. It is the full label restored by playEnd
     * and the base of the countdown in updateRemainTime.
     */
    private int voiceDuration;

    private boolean isShowNextUser;// 是否显示选中用户前后的用户
    private ArrayList<CharSequence> preNextUserIds;// 选中用户前后的用户ids
    /**
     * Read from the "location" argument in initView; while null, getPreUserIds sends no request.
     */
    private LatLng latLng;
    /**
     * Paging offset for NearbyReq. It advances by the size of each received page, e.g. offset 40
     * plus a page of 20 gives 60.
     */
    private int preUserIdsOffset;
    /**
     * initView fetches another page only when fewer than this many neighbour ids are already
     * known.
     */
    private final int OnAnyNumberToGetPreUserIds = 9;
    private String schoolId;
    /**
     * Set once a page comes back short, empty or failed, or when the "is_end" argument says so;
     * after that getPreUserIds sends nothing.
     */
    private boolean isEndPageGetNextUserPre;
    /**
     * Nearby filter copied into each paging request. It stays null if the argument is missing or
     * is not a NearbyFilterEvent.
     */
    private NearbyFilterEvent filterInfo;
    /**
     * When present, this overrides any view_mode chosen from the filter, because it is applied
     * last in getPreUserIds.
     */
    private String viewMode;
    private String fromPageName;

    public static OtherFragment newInstance() {
        return new OtherFragment();
    }
    /**
     * Code of the last failed getUser call. The CancelSchoolIdentifyEvent handler checks it to
     * decide whether to close the screen.
     */
    private int errorCode;

    /**
     * The fragment must be created with arguments, because getArguments() is dereferenced without
     * a check. The "id" argument becomes mId for every request on this page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getString("id");
        // Only profiles opened from a group build the member-info request. Without it, groupMember
        // stays null and the More button always opens the settings screen.
        boolean isFromGroup = getArguments().getBoolean("from_group");
        if(isFromGroup){
            String gid = getArguments().getString("group_id");
            String hxid = getArguments().getString("im_id");
            String imGroupId = getArguments().getString("im_group_id");
            getMemberInforReq = new GetGroupOrRoomMemberInfoReq(gid,mId,imGroupId,hxid);
        }
        // Neighbour paging is turned on only when a non-empty id list was passed. The offset and
        // school id are read only in that case and otherwise keep their defaults.
        preNextUserIds = getArguments().getCharSequenceArrayList("pre_next_user_ids");
        if (preNextUserIds != null && preNextUserIds.size() > 0) {
            isShowNextUser = true;
            preUserIdsOffset = getArguments().getInt("preUserIdsOffset");
            schoolId = getArguments().getString("school_id");
        }
        // Registered here and unregistered in onDestroy, so events can arrive before views or the
        // user exist. The handlers check mOther for null where they use it.
        EventBus.getDefault().register(this);
    }

    /**
     * 拉取选中用户前的ids
     */
    private void getPreUserIds() {
        // Without location there is nothing to query, and after the last page further requests
        // would only repeat empty results.
        if (isEndPageGetNextUserPre || latLng == null) {
            return;
        }
        // Requests pages of 20 users from the current offset; a page shorter than 20 is treated as
        // the last one.
        NearbyReq req = new NearbyReq(latLng.latitude, latLng.longitude, 20, preUserIdsOffset);
        if (filterInfo != null) {
            req.setGender(filterInfo.gender);
            req.setRelationship_status(filterInfo.status);
            req.setProvince_id(filterInfo.provId);
            // The age bounds are applied only when the helper returns exactly a start and an end
            // value.
            String[] birthdayRangeByAge = DateUtils.getBirthdayRangeByAge(filterInfo.ageStart, filterInfo.ageEnd);
            if (birthdayRangeByAge != null && birthdayRangeByAge.length == 2) {
                req.setAgeStart(birthdayRangeByAge[0]);
                req.setAgeEnd(birthdayRangeByAge[1]);
            }
            req.setConstellation(filterInfo.constellation);
            req.sexual = filterInfo.sexual;
            req.department = filterInfo.department;
            // The filter path forces view_mode to "normal", but the viewMode argument applied
            // further down replaces it when present.
            req.view_mode = "normal";
            req.today_active_eq = filterInfo.todayActive;
            req.need_has_photo = filterInfo.need_has_photo;
        }
        // School id comes from the arguments in onCreate and narrows the query to that school.
        if (schoolId != null) {
            req.setSchool_id(schoolId);
        }
        if (viewMode != null) {
            req.view_mode = viewMode;
        }
        new NearbyUseCase(new NearbyRepo()).execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> nearbyUsers) {
                // Example: a page of 20 appends 20 ids and moves the offset by 20 with paging
                // still open; a page of 13 appends 13 ids, moves the offset by 13 and marks the
                // end.
                if (nearbyUsers != null && nearbyUsers.size() > 0) {
                    if (nearbyUsers.size() < 20) {
                        isEndPageGetNextUserPre = true;
                    }
                    for (User user : nearbyUsers
                            ) {
                        // The list may be null if onCreate got no ids, so it is created here
                        // before the first append.
                        if (preNextUserIds == null) {
                            preNextUserIds = new ArrayList<>();
                        }
                        preNextUserIds.add(user.getId());
                    }
                    preUserIdsOffset += nearbyUsers.size();
                } else {
                    isEndPageGetNextUserPre = true;
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                // A failed page ends paging for good; nothing in this class retries.
                isEndPageGetNextUserPre = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other;
    }

    String mId;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The advert click handler and request start before the user request; the two run
        // independently.
        initAdvert();
        // The title in the toolbar is shown only when the header is fully collapsed and hidden
        // when it is fully expanded; the IDLE state between them leaves its visibility as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarLayoutState = state;
                if (state == State.EXPANDED) {
                    titleTV.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    titleTV.setVisibility(View.VISIBLE);
                }
            }
        });
        if (isShowNextUser) {
            // These arguments matter only for neighbour paging, so they are read only when a
            // neighbour list was passed.
            viewMode = getArguments().getString("view_mode");
            latLng = getArguments().getParcelable("location");
            // The cast sits in a try block, so a "filter_info" of another type leaves filterInfo
            // null instead of ending the screen.
            try {
                filterInfo = (NearbyFilterEvent) getArguments().getSerializable("filter_info");
            } catch (Exception e) {
                e.printStackTrace();
            }
            fromPageName = getArguments().getString("key_from_page");
            isEndPageGetNextUserPre = getArguments().getBoolean("is_end");
            // A page is fetched only if the list is short and not already at its end. For example,
            // 5 known ids start a fetch, while 12 do not.
            if (!isEndPageGetNextUserPre) {
                if (preNextUserIds.size() < OnAnyNumberToGetPreUserIds) {
                    getPreUserIds();
                }
            }
        }
        // The user request and the group-member request run at the same time, and their callbacks
        // may finish in either order.
        getUser(mId);
        if(getMemberInforReq != null){
            getGroupMemberInfo(getMemberInforReq);
        }
        User mySelf = SummerApplication.getInstance().getCurrentUser();
        // Viewing one's own profile hides the More button and the bottom bar. The check allows a
        // null current user and an empty mId without failing.
        if(mySelf != null && !TextUtils.isEmpty(mId) && mId.equals(mySelf.getId())){
            moreBtn.setVisibility(View.INVISIBLE);
            hideBottomBtns();
        }
    }

    private void statisticsClick(String event){
        // Every click log carries the viewed user's id under the same key.
        HashMap<String, String> data = new HashMap<>();
        data.put("user_details_id",mId);
        ThrdStatisticsAPI.submitLog(event,data);
    }

    private void hideBottomBtns(){
        // Padding is cleared together with hiding the bar so the content fills the freed space.
        // This is used for self, blocked, locked or logged-out users and failed loads.
        bottomBtnBox.setVisibility(View.GONE);
        content_cl.setPadding(0,0,0,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags are reread on every resume, so relationship changes recorded in UsersManager
        // while this screen was paused show up on return.
        isFollowing = UsersManager.getInstance().isFollowing(mId);
        isFriend = UsersManager.getInstance().isFriend(mId);
        isLover = UsersManager.getInstance().isLover(mId);
        updateBottomBar();
    }

    public void onEventMainThread(ShiedStateEvent event) {
       if(mOther!=null) {
           // Keeps in_shields current, because onMoreClicked passes it to the settings screen.
           if (event.userId.equals(mOther.getId())) {
                mOther.in_shields = event.isShield;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        personalInfoFragment = OtherPersonalInfoFragment.newInstance();
        FragmentTransaction transation = getFragmentManager().beginTransaction();
        transation.add(R.id.fragment_container, personalInfoFragment);
        // commitAllowingStateLoss lets the commit go through even after the host state was saved;
        // in that case the transaction may be lost on restore.
        transation.commitAllowingStateLoss();
    }

    /**
     * Non-null only for profiles opened from a group, as set in onCreate.
     */
    private GetGroupOrRoomMemberInfoReq getMemberInforReq = null;
    /**
     * Set only by a successful member-info response, and it gates the admin sheet in
     * onMoreClicked. Mute calls update it in place.
     */
    private GroupMember groupMember = null;
    private void getGroupMemberInfo(GetGroupOrRoomMemberInfoReq getReq){
        new GetGroupOrRoomMemberInfoUseCase(new GroupChatRepo()).execute(getReq, new UseCase.UseCaseCallback<GroupOrRoomMember>() {
            @Override
            public void onSuccess(GroupOrRoomMember groupmember) {
                // A response with group_member marks a group (groupType 1); otherwise room_member
                // is used and the type is 0. A null response or an error leaves both fields
                // unchanged.
                if(groupmember != null){
                    if(groupmember.group_member != null){
                        groupType = 1;
                        groupMember = groupmember.group_member;
                    }else {
                        groupType = 0;
                        groupMember = groupmember.room_member;
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * 1 when the member came from group_member, otherwise 0 (also the default). mute, unmute and
     * removeMember choose the group or room use case by it.
     */
    private int groupType;
    public void onAvatarClicked() {
        // Until the user has loaded there is no avatar URL to preview, so only a toast is shown.
        if (mOther == null) {
            Toast.makeText(getContext(), "现在还不能查看...", Toast.LENGTH_SHORT).show();
            return;
        }
        EasePreviewActivity.startAvatar(getContext(), mOther.getAvatar());
    }

    public void onFollowClicked() {
        if (mOther != null) {
            // The action follows the local isFollowing flag. Only follow is logged, and this path
            // calls unfollow with false so the result goes through the toggle in updateFollow.
            if (!isFollowing) {
                follow(mOther.getId());
                statisticsClick("ev_user_details_follow");
            } else {
                unfollow(mOther.getId(), false);
            }
        }
    }

    public void onBackClicked() {
        getActivity().finish();
    }

    public void onMoreClicked() {
        // The admin sheet opens only when member info has loaded and either current_member is null
        // or its role is 1. Any other case opens the per-user settings screen, which needs mOther.
        if(groupMember != null && (groupMember.current_member == null || groupMember.current_member.role == 1)){
            BottomSheet.Builder b = new BottomSheet.Builder(getActivity());
            final View root = LayoutInflater.from(getContext()).inflate(R.layout.sheet_other, null, false);
            b.setView(root);
            final BottomSheet dialog = b.create();
            View mCommonLL = root.findViewById(R.id.common_ll);
            View mGroupLL = root.findViewById(R.id.group_ll);
            mCommonLL.setVisibility(View.GONE);
            mGroupLL.setVisibility(View.VISIBLE);

            // Each option hides the sheet before starting its action, so the loading dialog of the
            // action is not covered.
            root.findViewById(R.id.sheet_remove_group_tv).setOnClickListener(v -> {
                dialog.hide();
                removeMember();
            });
            root.findViewById(R.id.sheet_report_tv_group).setOnClickListener(v -> {
                dialog.hide();
                showReportSheet(mId);
            });
            // The label is fixed when the sheet is built, but the click reads groupMember.mute
            // again, so both follow the latest member state.
            TextView muteTV = (TextView) root.findViewById(R.id.sheet_mute_tv);
            if(groupMember.mute){
                muteTV.setText("取消禁言");
            }else {
                muteTV.setText("禁言");
            }
            root.findViewById(R.id.sheet_mute_tv).setOnClickListener(v -> {
                dialog.hide();
                if(groupMember.mute){
                    unmute();
                }else {
                    mute();
                }
            });
            root.findViewById(R.id.sheet_cancel_tv).setOnClickListener(v -> {
                dialog.hide();
            });
            dialog.show();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }else {
            if (mOther == null) {
                return;
            }
            OthersSettingMainActivity.startSelf(getContext(), mId,mOther.in_shields, mOther.user_alias);
        }

    }

    public void showReportSheet(String followableId) {
        // Shielding from this sheet does nothing here. Choosing a reason opens PublishActivity in
        // report mode with the reason name and value.
        ReportUtil.showReportSheet(getActivity(), followableId, new ReportUtil.OnReportReasonSelectListener() {
            @Override
            public void onShield() {

            }

            @Override
            public void onSelected(String reasonName, String reason) {
                PublishActivity.startReport(getActivity(), reasonName, reason);
            }
        });
    }

    private void unmute() {
        // Room members (groupType 0) and group members use separate use cases with the same
        // request shape. On success, mute and mute_duration are copied from the response when
        // present, so the next sheet shows the right label.
        showLoadingDialog();
        if(groupType == 0){
            new UnmuteRoomMemberUseCase(new GroupChatRepo()).execute(new MuteReq(groupMember.getGroupId(),groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    if(o != null){
                        groupMember.mute = o.mute;
                        groupMember.mute_duration = o.mute_duration;
                    }
                    showErrorToast("已取消禁言");
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }else {
            new UnmuteGroupMemberUseCase(new GroupChatRepo()).execute(new MuteReq(groupMember.getGroupId(),groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    if(o != null){
                        groupMember.mute = o.mute;
                        groupMember.mute_duration = o.mute_duration;
                    }
                    showErrorToast("已取消禁言");
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }
    }

    private void mute() {
        // Mirrors unmute with the mute use cases. The local groupMember changes only when the
        // server returns a member, and a failure leaves it as it was.
        showLoadingDialog();
        if(groupType == 0){
            new MuteRoomMemberUseCase(new GroupChatRepo()).execute(new MuteReq(groupMember.getGroupId(),groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    if(o != null){
                        groupMember.mute = o.mute;
                        groupMember.mute_duration = o.mute_duration;
                    }
                    showErrorToast("已禁言");
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }else {
            new MuteGroupMemberUseCase(new GroupChatRepo()).execute(new MuteReq(groupMember.getGroupId(),groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    if(o != null){
                        groupMember.mute = o.mute;
                        groupMember.mute_duration = o.mute_duration;
                    }
                    showErrorToast("已禁言");
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }
    }

    private void removeMember() {
        showLoadingDialog();
        // Here groupType 1 picks the group use case and anything else the room one, the same
        // mapping as mute and unmute. On success a RefreshGroupChatEvent with the group id is
        // posted before the screen closes.
        if(groupType == 1){
            new ExitChatGroupUseCase(new GroupChatRepo()).execute(new GroupChatMemberReq(groupMember.getGroupId(), groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    EventBus.getDefault().post(new RefreshGroupChatEvent(groupMember.getGroupId()));
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }else {
            new ExitChatRoomUseCase(new GroupChatRepo()).execute(new GroupChatMemberReq(groupMember.getGroupId(), groupMember.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember o) {
                    hideLoadingDialog();
                    EventBus.getDefault().post(new RefreshGroupChatEvent(groupMember.getGroupId()));
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    showErrorToast(error.getMessage());
                }
            });
        }
    }

    /**
     * The only caller passes false, from showLogoutOrLockedState, which keeps the header fixed for
     * placeholder profiles.
     */
    private void banAppBarScroll(boolean ban) {
        final View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        // true applies scroll and exit-until-collapsed flags, false clears them; both re-set the
        // params.
        if (ban) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            child.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
            child.setLayoutParams(params);
        }
    }


    private void showLogoutOrLockedState(boolean isLocked) {
        // Replaces the header with placeholder images, hides age, bio, distance and the bottom
        // bar, and sets the status text by isLocked: true for a locked account, false for a
        // logged-out one.
        avatarBGIV.setImageResource(R.drawable.image_logout_bg);
        singleIV.setVisibility(View.INVISIBLE);
        ageTV.setVisibility(View.INVISIBLE);
        bioTV.setVisibility(View.INVISIBLE);
        distanceTV.setVisibility(View.INVISIBLE);
        ivBack.setImageResource(R.drawable.toolbar_back_icon_white);
        hideBottomBtns();
        if(isLocked){
            remarkNameTV.setText("账号已封禁");
        }else {
            remarkNameTV.setText("账号已注销");
        }
        avatarIV.setImageResource(R.drawable.image_head_logout);
        // The More button here depends on the relationship flags loaded in onResume, so a removed
        // account that is still followed or loved can be cleaned up.
        updateMoreBtnWithLocked();
        personalInfoFragment.showLogoutState();
        banAppBarScroll(false);
    }

    private void updateMoreBtnWithLocked() {
        // More is shown only while at least one relationship remains. For example, after delFriend
        // clears isFriend with no follow or love left, the button hides.
        if (!isFriend && !isFollowing && !isLover) {
            moreBtn.setVisibility(View.INVISIBLE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setImageResource(R.drawable.icon_menu_more_white);
            moreBtn.setOnClickListener(v -> showDeleteFriendOrCancelFollowed());
        }
    }

    private void showDeleteFriendOrCancelFollowed() {
        // The sheet shows one row per relationship that still holds, and each row undoes that
        // relationship. The unfollow and unlove rows pass true, so their success path clears the
        // flag directly.
        BottomSheet.Builder b = new BottomSheet.Builder(getContext());

        final View root = LayoutInflater.from(getContext()).inflate(R.layout.sheet_deletefriend_or_cancelfollowed, null, false);
        b.setView(root);
        final BottomSheet dialog = b.create();

        View sheetDeleteTV = root.findViewById(R.id.sheet_delete_tv);
        View sheetDeleteLine = root.findViewById(R.id.sheet_delete_line);
        if (isFriend) {
            sheetDeleteTV.setVisibility(View.VISIBLE);
            sheetDeleteLine.setVisibility(View.VISIBLE);
            sheetDeleteTV.setOnClickListener(v -> {
                dialog.hide();
                delFriend(mId);
            });
        } else {
            sheetDeleteTV.setVisibility(View.GONE);
            sheetDeleteLine.setVisibility(View.GONE);
        }

        View cancelFollowedTV = root.findViewById(R.id.sheet_cancel_followed_tv);
        if (isFollowing) {
            cancelFollowedTV.setVisibility(View.VISIBLE);
            cancelFollowedTV.setOnClickListener(v -> {
                dialog.hide();
                unfollow(mId, true);
            });
        } else {
            cancelFollowedTV.setVisibility(View.GONE);
        }

        View loveTV = root.findViewById(R.id.sheet_love_tv);
        View loveLine = root.findViewById(R.id.sheet_love_line);
        if (isLover) {
            loveTV.setVisibility(View.VISIBLE);
            loveLine.setVisibility(View.VISIBLE);
            loveTV.setOnClickListener(v -> {
                dialog.hide();
                unlove(mId, true);
            });
        } else {
            loveTV.setVisibility(View.GONE);
            loveLine.setVisibility(View.GONE);
        }

        root.findViewById(R.id.sheet_cancel_tv).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field's value.
     */
    private void delFriend(final String mId) {
        showLoadingDialog();
        new DelFriendsUseCase(new UserRepo()).execute(new DelFriendsReq(mId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The local flag and UsersManager are cleared together, so onResume and
                // onTalkTvClicked agree afterwards; then the More button is re-evaluated.
                isFriend = false;
                UsersManager.getInstance().removeFriend(mId);
                showErrorToast("已删除好友");
                updateMoreBtnWithLocked();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    /**
     * Relationship flags for the viewed user. onResume reloads them from UsersManager, and the
     * action callbacks change them before refreshing the views.
     */
    boolean isFollowing = false;
    boolean isLover = false;
    boolean isFriend = false;

    private void onUserGeted(User user) {
        // The child fragment gets the user first; mOther is assigned before the helpers below read
        // it.
        personalInfoFragment.setUser(user);
        mOther = user;
        initVoiceDesc(user);
        // A user returned as blocked gets no bottom actions, but the rest of the profile still
        // shows.
        if(mOther.isIn_blocks()){
            hideBottomBtns();
        }
        if (TextUtils.isEmpty(user.summer_no)) {
            summerIdTV.setVisibility(View.GONE);
        } else {
            summerIdTV.setVisibility(View.VISIBLE);
            summerIdTV.setText("ID:" + user.summer_no);
        }
        // The copy listener is set even when the ID view is gone, and it copies summer_no exactly
        // as stored.
        summerIdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(user.summer_no);
                ToastUtils.show("Summer号复制成功");
            }
        });
        // The collapsed title prefers the viewer's alias for this user and falls back to the
        // nickname.
        titleTV.setText(!TextUtils.isEmpty(mOther.user_alias) ? mOther.user_alias : mOther.getNickname());

        String avatar = mOther.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // The blurred background and the avatar load from the same URL with the same size
            // suffix.
            ImageUtils.loadBlur(getContext(), avatarBGIV, Uri.parse(avatar + "?imageView2/1/w/150/h/150"));
            ImageUtils.load(getContext(), avatarIV, Uri.parse(avatar + "?imageView2/1/w/150/h/150"));
        }

        if (!TextUtils.isEmpty(mOther.accessory)) {
            accessoryIV.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(), accessoryIV, mOther.accessory);
        } else {
            accessoryIV.setVisibility(View.GONE);
        }

        // Relationship status 1 and 3 each have their own icon; any other value shows the
        // undisclosed icon.
        if (mOther.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (mOther.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }

        refreshName();

        // getCurrentUser is dereferenced here without a null check. This differs from initView, which
        // checks it before use.
        boolean isSelf = mOther.getId().equals(SummerApplication.getInstance().getCurrentUser().getId());

        // Gender 1 gets the male sign and the boy badge; any other value gets the female sign.
        // Example: gender 2, age 22 and constellation index k give "♀22 " followed by that
        // constellation name and the suffix.
        int age = DateUtils.getAgeByBirthday(mOther.getBirthday());
        String sex ;
        if(1 == mOther.getGender()){
            sex = "♂" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        }else{
            sex = "♀" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        // The constellation value is used directly as an array index, so it must lie within
        // Const.constellations.
        String con = Const.constellations[mOther.getConstellation()] + "座";
        ageTV.setText(sex + " " + con);
        // A non-empty current-situation text, with its prefix, takes the place of the bio.
        if(!TextUtils.isEmpty(mOther.getCurrent_situation_content())){
            bioTV.setText("此刻："+mOther.getCurrent_situation_content());
        }else {
            bioTV.setText(mOther.getBio());
        }

        // Distance is computed from the current user's stored longitude and latitude to the viewed
        // user's, and only when viewing someone else.
        if (!isSelf) {
            User me = SummerApplication.getInstance().getCurrentUser();
            String distance = Distance.getDistance(me.getLng(), me.getLat(), mOther.getLng(), mOther.getLat());
            distanceTV.setText(distance);
            distanceTV.setVisibility(View.VISIBLE);
        } else {
            distanceTV.setVisibility(View.GONE);
        }

        // The VIP badge needs both VIP status and the user's own show_vip setting.
        if (user.isVip() && user.show_vip) {
            vipIV.setVisibility(View.VISIBLE);
        } else {
            vipIV.setVisibility(View.GONE);
        }
        updateBottomBar();
    }

    private void refreshName() {
        // With an alias, the alias is the main name and the real nickname appears on a second
        // line; without one, the nickname is the main name and the second line is removed.
        if (!TextUtils.isEmpty(mOther.user_alias)) {
            remarkNameTV.setText(mOther.user_alias);
            nicknameTV.setVisibility(View.VISIBLE);
            nicknameTV.setText("昵称：" + mOther.getNickname());
        } else {
            remarkNameTV.setText(mOther.getNickname());
            nicknameTV.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(RemarkNameInfo remarkNameInfo) {
        // Events that arrive before the user loads are dropped; the alias then comes from the next
        // user load.
        if (remarkNameInfo != null && mOther != null) {
            mOther.user_alias = remarkNameInfo.name;
            refreshName();
        }
    }

    private void updateBottomBar() {
        // Friends get the chat button instead of the question button, and each refresh also
        // records the friend in UsersManager once mOther is known.
        if (isFriend) {
            talkRL.setVisibility(View.VISIBLE);
            otherGlanceQuestionRL.setVisibility(View.GONE);
            if(mOther != null){
                UsersManager.getInstance().addFriend(new SimpleUser(mOther));
            }
        } else {
            talkRL.setVisibility(View.GONE);
            otherGlanceQuestionRL.setVisibility(View.VISIBLE);
        }
        updateFollowView();
        updateLoveView();
    }

    private void updateLoveView() {
        if (isLover) {
            otherLoveTV.setImageResource(R.drawable.icon_heartbeat_selected);
        } else {
            otherLoveTV.setImageResource(R.drawable.icon_heartbeat_default);
        }
    }

    public void onFollowed() {
        // Following may make the follow mutual, so the server is asked again whether the two users
        // are now friends.
        updateFollow();
        refresshFriend();
    }

    private void refresshFriend() {
        // Only a positive answer changes anything; a non-friend answer leaves isFriend and the bar
        // unchanged. A failure is shown as a long toast.
        new FriendConfirmationUseCase(new UserRepo()).execute(new FriendConfirmationReq(mId, null), new UseCase.UseCaseCallback<FriendConfirmationRes>() {

            @Override
            public void onSuccess(FriendConfirmationRes friendConfirmationRes) {
                if (friendConfirmationRes.is_friend()) {
                    isFriend = friendConfirmationRes.is_friend();
                    updateBottomBar();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    public void onUnfollowed() {
        updateFollow();
    }

    private void updateFollow() {
        // The flag is flipped, not set, so each call must match exactly one confirmed server
        // change. mOther must be non-null; the click handler checks this before following.
        isFollowing = !isFollowing;
        if (isFollowing) {
            UsersManager.getInstance().addFollowing(new SimpleUser(mOther));
        } else {
            UsersManager.getInstance().removeFollowing(mOther.getId());
        }
        updateFollowView();
    }

    private void updateFollowView() {
        if (isFollowing) {
            followTV.setText("已关注");
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its minimum width and height.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_followed_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followTV.setCompoundDrawables(drawable, null, null, null);
        } else {
            followTV.setText("关注");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_follow_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followTV.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void onLoveMenuClicked() {
        if (mOther == null) {
            return;
        }
        // The click is logged before branching. Removing a like needs confirmation, while adding
        // one is sent at once.
        statisticsClick("ev_user_details_secret_love");
        if (isLover) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2("确认取消喜欢？", null, "再想想", "确认");
            confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    unlove(mOther.getId(), false);
                }

                @Override
                public void cancel() {

                }
            });
            confirmDialogFragment.show(getFragmentManager(), "unlove");
        } else {
            love(mOther.getId());
        }
    }

    private void onLoved() {
        updateLove();
    }

    private void onUnloved() {
        updateLove();
    }

    private void updateLove() {
        // Like updateFollow, this toggles and mirrors the new state into UsersManager, so it must
        // run once per successful love or unlove.
        isLover = !isLover;
        if (isLover) {
            UsersManager.getInstance().addLover(new SimpleUser(mOther));
        } else {
            UsersManager.getInstance().removeLover(mOther.getId());
        }
        updateLoveView();
    }

    public void onGlanceClicked() {
        HashMap<String, String> map = new HashMap<>();
        // A null source page is logged as an empty string.
        map.put("from", stFromPage == null ? "" : stFromPage);
        ThrdStatisticsAPI.onEvent(getContext(), "android_start_user_exam", map);
        // With a question paper set, PaperActivity opens with the alias-or-nickname display name;
        // without one, an explanatory dialog with a single dismiss button is shown.
        if (mOther != null && !TextUtils.isEmpty(mOther.getPaper_id())) {
            PaperActivity.startSelf(getContext(), mOther.getId(), mOther.getPaper_id(), !TextUtils.isEmpty(mOther.user_alias) ? mOther.user_alias : mOther.getNickname(), "user_details");
        } else {
            CustomDialog mCustomDialog = new CustomDialog(getContext());
            mCustomDialog.show("对方尚未设置试题，你可以先关注对方，互相关注也会成为好友哦～", getString(R.string.i_know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomDialog.dismiss();
                }
            });
        }
    }

    public void onTalkTvClicked() {
        if (mOther == null || TextUtils.isEmpty(mId)) {
            return;
        }
        // This reads UsersManager rather than the local flag, so a friendship removed elsewhere
        // swaps the buttons back here and opens no chat.
        if (UsersManager.getInstance().isFriend(mId)) {
            ChatActivity.startSingleChat(getContext(), mOther.getIm_id());
            HashMap<String, String> logMap = new HashMap<>();
            logMap.put("action_type", "user_details");
            logMap.put("chat_type", "single");
            ThrdStatisticsAPI.submitLog("pv_chat_visible", logMap);
        } else {
            showErrorToast("已不是好友");
            talkRL.setVisibility(View.GONE);
            otherGlanceQuestionRL.setVisibility(View.VISIBLE);
        }
    }

    private void initVoiceDesc(User user) {
        // Duration comes from async media info about the voice URL; with no URL the voice badge
        // stays hidden.
        if (user != null && !TextUtils.isEmpty(user.getVoiceDescUrl())) {
            MediaPlayUtil.getInstance().getAudioInfo(user.getVoiceDescUrl(), new MediaPlayUtil.AudioInfoListener() {
                @Override
                public void onAudioInfo(MediaInfo mediaInfo) {
                    int videoDuration = MediaPlayUtil.parseDurationSeconds(mediaInfo);
                    updateVoiceTV(videoDuration);
                }
            });
        } else {
            voiceTV.setVisibility(View.INVISIBLE);
        }
    }

    private void updateVoiceTV(int videoDuration) {
        voiceTV.setVisibility(View.VISIBLE);
        voiceDuration = videoDuration;
        voiceTV.setText(videoDuration + "″");
        // Measuring with UNSPECIFIED specs gives the badge's natural width before layout, which is
        // then the start offset of a 500 ms slide-in from the right to its place.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        voiceTV.measure(width, height);
        TranslateAnimation animation = new TranslateAnimation(voiceTV.getMeasuredWidth(), 0, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        voiceTV.startAnimation(animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and resets the badge, so audio does not continue after
        // the page is paused.
        if (playing) {
            playEnd();
        }
    }

    public void onVoiceClicked() {
        if (mOther != null && !TextUtils.isEmpty(mOther.getVoiceDescUrl())) {
            if (playing) {
                playEnd();
            } else {
                playStart();
            }
        }
    }

    private void playEnd() {
        // Safe to call when nothing is playing: it only cancels the animation, stops the player
        // and restores the full duration label.
        playing = false;
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        voiceTV.clearAnimation();
        MediaPlayUtil.getInstance().stop();
        voiceTV.setText(voiceDuration + "″");
        voiceTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_voice_default, 0, 0, 0);
    }

    private void playStart() {
        playing = true;
        if (scaleAnimation == null) {
            // Scales from 1.0 to 1.06 around the centre over 500 ms and reverses forever, giving a
            // one-second pulse until playEnd cancels it.
            scaleAnimation = new ScaleAnimation(1f, 1.06f, 1f, 1.06f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        }
        voiceTV.startAnimation(scaleAnimation);
        voiceTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_voice_pause, 0, 0, 0);
        // Both listeners are set again before every play, so completion or a load failure always
        // ends in playEnd.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playEnd();
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
            @Override
            public void onError() {
                showErrorToast("加载失败，请重试");
                playEnd();
            }
        });
        MediaPlayUtil.getInstance().play(mOther.getVoiceDescUrl(), mOther.getAvatar());
        updateRemainTime();
    }

    private void updateRemainTime() {
        // Every 500 ms while playing, shows the remaining whole seconds. Example: duration 15 and
        // position 6400 ms give 6 s played and the label "9″". Once playing is false, the runnable
        // stops posting itself.
        voiceTV.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playing) {
                    int current = MediaPlayUtil.getInstance().getCurrentPosition();
                    current = current / 1000;
                    voiceTV.setText((voiceDuration - current) + "″");
                    updateRemainTime();
                }
            }
        }, 500);
    }

    @Override
    public List<SummerGame> getGames() {
        // Null until fetchInviteGames has succeeded at least once.
        return games;
    }

    private void fetchInviteGames() {
        // Both outcomes hide the loading dialog, so whoever starts this is expected to show it
        // first. The list is stored before the dialog opens so getGames can return it.
        new GetInviteGamesUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<SummerGame>>() {
            @Override
            public void onSuccess(List<SummerGame> games) {
                hideLoadingDialog();
                if (games != null) {
                    OtherFragment.this.games = games;
                    showInviteGameDialog();
                } else {
                    showErrorToast("未获取到游戏数据");
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast("未获取到游戏数据");
            }
        });
    }

    private void showInviteGameDialog() {
        InviteGameDialogFragment df = InviteGameDialogFragment.newInstance(this);
        df.setListener(new InviteGameDialogFragment.OnSelectedListener() {
            @Override
            public void onSelected(SummerGame game) {
                // Selecting a game sends the invite only once the user has loaded, but the
                // selection is logged in every case.
                if (mOther != null) {
                    sendGameInvite(game);
                }
                HashMap<String, String> logMap = new HashMap<>();
                logMap.put("action_type", "user_details_invite");
                ThrdStatisticsAPI.submitLog("pv_game_details", logMap);
            }
        });
        df.show(getFragmentManager(), "invite_game");
    }

    private void sendGameInvite(SummerGame game) {
        // The invite targets the viewed user with a fixed second parameter of 0. On success, a
        // returned URL opens in the in-app web page.
        new SendInviteGameUseCase(new ConfigRepo()).execute(new SendGameInviteReq(game.id, new SendGameInviteParams(mOther.getId(), 0)), new UseCase.UseCaseCallback<InviteGameRes>() {
            @Override
            public void onSuccess(InviteGameRes inviteGameRes) {
                hideLoadingDialog();
                showErrorToast("邀请已发送");
                if (inviteGameRes != null && !TextUtils.isEmpty(inviteGameRes.url)) {
                    CommonWebActivity.startSelf(getContext(), inviteGameRes.url);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast("邀请发送失败，稍后再试");
            }
        });
    }

    private void getUser(String mId) {
        showLoadingDialog();
        GetUserUseCase getUserUseCase = new GetUserUseCase(new UsersRepo());
        getUserUseCase.execute(new GetUserReq(mId), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                if(user !=null){
                    // Locked is checked before logged out, so an account with both flags shows the
                    // locked text. A null user only closes the loading dialog.
                    if(user.isLocked()){
                        showLogoutOrLockedState(true);
                        return;
                    }
                    if(user.isLogout()){
                        showLogoutOrLockedState(false);
                        return;
                    }
                    onUserGeted(user);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                // The code is kept for the school-identify event. Code 405 shows a blocking dialog
                // that closes the screen; code 406 shows no message; any other code shows the
                // server message as a toast.
                errorCode = error.getCode();
                hideLoadingDialog();
                hideBottomBtns();
                if (error.getCode() == 405) {
                    showFatalError("对方设置了隐私权限，你无法进行此操作。");
                } else if (error.getCode() == 406) {
                } else {
                    showErrorToast(error.getMessage());
                }
            }
        });
    }
    public void onEventMainThread(CancelSchoolIdentifyEvent event) {
        // Closes the screen only when the last user load failed with code 406; any other state
        // ignores the event.
        if(errorCode == 406){
            getActivity().finish();
        }
    }

    private void showFatalError(String message) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2(null,message, null, "我知道了");
        // Not cancelable, so the only way out is the confirm button, which closes the host
        // activity.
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

    private void follow(String mId) {
        showLoadingDialog();
        FollowUseCase followUseCase = new FollowUseCase(new FollowRepo());
        // The list in the response is ignored; success only updates the follow state and shows the
        // hint that mutual following makes friends.
        followUseCase.execute(new FollowReq(mId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> friendsRecommends) {
                hideLoadingDialog();
                onFollowed();
                showErrorToast("关注成功，互相关注即为好友");
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void unfollow(String mId, final boolean isLocked) {
        showLoadingDialog();
        UnfollowUseCase unfollowUseCase = new UnfollowUseCase(new FollowRepo());
        unfollowUseCase.execute(new FollowReq(mId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> friendsRecommends) {
                hideLoadingDialog();
                // True comes from the relationship sheet, which sets the flag directly and
                // re-evaluates the More button. False comes from the follow button and goes
                // through the toggle in updateFollow.
                if (isLocked) {
                    isFollowing = false;
                    updateMoreBtnWithLocked();
                    showErrorToast("已取消关注");
                } else {
                    onUnfollowed();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void love(String mId) {
        showLoadingDialog();
        LoveUseCase loveUseCase = new LoveUseCase(new LoveRepo());
        loveUseCase.execute(new LoveReq(mId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> friendsRecommends) {
                hideLoadingDialog();
                onLoved();
                showLoveSuccess();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void showLoveSuccess() {
        // Toast gravity is switched to centre just for this custom toast, then set back to
        // bottom-centre so later toasts appear in the usual place.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showCustomShort(R.layout.toast_love_success);
        ToastUtils.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void unlove(String mId, final boolean isLocked) {
        showLoadingDialog();
        UnloveUseCase unfollowUseCase = new UnloveUseCase(new LoveRepo());
        unfollowUseCase.execute(new LoveReq(mId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> friendsRecommends) {
                hideLoadingDialog();
                // As in unfollow, true is the sheet path, which clears the flag directly; false
                // goes through the toggle in updateLove.
                if (isLocked) {
                    isLover = false;
                    updateMoreBtnWithLocked();
                    showErrorToast("已取消喜欢");
                } else {
                    onUnloved();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void initAdvert() {
        // The listener reads advert at click time and routes only when a non-empty URL has loaded.
        mAdvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advert != null && !TextUtils.isEmpty(advert.url)) {
                    Router.route(getContext(), advert.url);
                }
            }
        });
        getAdvert();
    }

    private void getAdvert() {
        // Asked for the viewed user. A status of 0 leaves the image hidden, and errors are
        // ignored, so the advert simply does not appear.
        new GetLoveTreeUseCase(new UsersRepo()).execute(new IdReq(mId), new UseCase.UseCaseCallback<LoveTree>() {
            @Override
            public void onSuccess(LoveTree lovetree) {
                advert = lovetree;
                if (advert != null && (advert.status != 0)) {
                    setAdvertImage();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
            }
        });
    }

    private void setAdvertImage() {
        if (advert != null && !TextUtils.isEmpty(advert.icon)) {
            mAdvertView.setVisibility(View.VISIBLE);
            // The bitmap loads at its original size so its pixel dimensions are known. Half of
            // each dimension is treated as dp and converted with dip2px; for example, 120x80 px
            // gives 60x40 dp.
            Glide.with(getContext()).asBitmap().load(advert.icon).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null && !resource.isRecycled()) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdvertView.getLayoutParams();
                        params.width = UnitUtils.dip2px(getContext(), resource.getWidth() / 2);
                        params.height = UnitUtils.dip2px(getContext(), resource.getHeight() / 2);
                        mAdvertView.setLayoutParams(params);
                        mAdvertView.setImageBitmap(resource);
                    }
                }
            });
        }
    }

    /**
     * Turns raw app-bar offsets into three states and calls onStateChanged only when the state
     * differs from the last one. The initial state is IDLE, so the first offset of 0 reports
     * EXPANDED.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,  // 展开
            COLLAPSED, // 完全合叠
            IDLE       // 用户中途停止滚动产生的状态
        }

        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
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
