/*
 * Shows one offline activity and its group chat, and lets the user join, open the chat, leave or
 * cancel the activity, and toggle group message blocking and push. Data comes first from the
 * fragment arguments (a serialized OfflineAct, a "can_edit" flag and an "id"), then from
 * EMUserManager or GetOfflineActUseCase, and every result lands in the offlineAct field and is
 * drawn by refreshGroupView. Members come from a separate request keyed by actId. Group chat state
 * (blocked messages, push settings) is read from the EMClient SDK on background threads and posted
 * back to the UI thread. EventBus events from other screens replace the local act or close the
 * screen.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.EMUserManager;
import cn.galtalor.summer.feature.groupchat.GroupChatMembersActivity;
import cn.galtalor.summer.feature.groupchat.MembersAdapter;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.RefreshGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupSearchMessageActivity;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.offlineactivity.domain.DelOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.ExitOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.GetOfflineActMembersUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.GetOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.JoinOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.offlineactivity.event.OfflineActEvent;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on BaseLoadFragment for the layout hook, initView, the loading dialog and error toasts;
 * every network callback here pairs showLoadingDialog with hideLoadingDialog on both success and
 * error.
 */
public class OfflineActDetailFragment extends BaseLoadFragment {
    private static final String TAG = OfflineActDetailFragment.class.getSimpleName();
    @BindView(R.id.banner_container)
    View bannerContainer;
    @BindView(R.id.avatar_iv)
    ImageView avatarIV;
    @BindView(R.id.name_tv)
    TextView nameTV;
    @BindView(R.id.owner_tv)
    TextView ownerTV;
    @BindView(R.id.owner_iv)
    ImageView ownerIV;
    @BindView(R.id.desc_tv)
    TextView descTV;
    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.member_num_tv)
    TextView memberNumTV;
    @BindView(R.id.member_rv)
    RecyclerView memberRV;
    @BindView(R.id.join_tv)
    TextView joinTV;
    @BindView(R.id.shield_msg_sc)
    SwitchCompat shieldMsgSC;
    @BindView(R.id.shield_push_msg_sc)
    SwitchCompat shieldPushMsgSC;
    @BindView(R.id.group_setting_ll)
    LinearLayout groupSettingLL;
    @BindView(R.id.edit_tv)
    TextView editTV;
    @BindView(R.id.member_ll)
    LinearLayout memberLL;
    @BindView(R.id.school_limit_tv)
    TextView schoolLimitTV;
    @BindView(R.id.gender_limit_tv)
    TextView genderLimitTV;
    @BindView(R.id.act_detail_date_tv)
    TextView actDetailDateTV;
    @BindView(R.id.clean_history_tv)
    TextView cleanHistoryTV;
    @BindView(R.id.act_date_tv)
    TextView actDateTV;
    @BindView(R.id.fee_tv)
    TextView feeTV;
    @BindView(R.id.register_end_time_tv)
    TextView registerEndTimeTV;
    /**
     * Taken from the "id" argument, then overwritten with offlineAct.id when a serialized act was
     * passed; every request, the share action and the member list screen are keyed by it.
     */
    protected String actId;
    /**
     * Null until the arguments or a fetch supply it, so most click handlers toast and return while
     * it is null. Fetches and events replace it as a whole object, not field by field.
     */
    private OfflineAct offlineAct;
    /**
     * Filled from the SDK's local cache in refreshGroupView and from the server in
     * updateEaseGroup; updateEaseGroupInfoViews does nothing while it is null, which keeps the
     * switches disabled.
     */
    private EMGroup emGroup;
    /**
     * Read from the arguments; when true the join button becomes an exit button and the group
     * settings block is shown.
     */
    private boolean canEdit = false;
    private ShareManager shareManager;
    @BindView(R.id.search_msg_tv)
    TextView searchMsgTV;

    /**
     * Attached only in updateEaseGroupInfoViews after the first setChecked, so syncing the switch
     * to the SDK state there does not trigger a block or unblock call.
     */
    CompoundButton.OnCheckedChangeListener shieldMsgListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (offlineAct == null) {
                return;
            }
            shieldMsgToggle(isChecked);
        }
    };
    /**
     * Same attach timing as shieldMsgListener; a change here turns push for this group on or off
     * on the server.
     */
    CompoundButton.OnCheckedChangeListener shieldPushMsgListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (offlineAct == null) {
                return;
            }
            toggleShieldPushMsg(isChecked);
        }
    };
    /**
     * Created on the first successful member load; the event handler and joinAct check it for null
     * because they can run before members arrive.
     */
    private MembersAdapter adapter = null;

    public static OfflineActDetailFragment newInstance() {
        return new OfflineActDetailFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_offline_act_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the onEventMainThread methods below
        // get events as long as the fragment exists, even while its view is gone. EventBus finds
        // them by name and runs them on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the host activity when the destroyed chat group is this activity's group; matching is
     * by im_id, and the event is ignored while offlineAct is null.
     */
    public void onEventMainThread(DestroyGroupChatEvent event) {
        SLog.d(TAG, "DestroyGroupChatEvent received!! event.groupId=" + event.groupId);
        if (offlineAct != null && offlineAct.im_id.equals(event.groupId)) {
            getActivity().finish();
        }
    }

    /**
     * Reloads silently (no loading dialog) and reloads the member grid when the matching group is
     * refreshed elsewhere.
     */
    public void onEventMainThread(RefreshGroupChatEvent event) {
        SLog.d(TAG, "RefreshGroupChatEvent received!! event.groupId=" + event.groupId);
        if (offlineAct != null && offlineAct.im_id.equals(event.groupId)) {
            getOfflineActInfo(true);
            getMembers();
        }
    }

    /**
     * For a type 1 event about the same activity id, the event's copy replaces the local one and
     * the view is redrawn; a member who left is also taken out of the grid, if the grid exists.
     */
    public void onEventMainThread(OfflineActEvent event) {
        if (event.type == 1) {
            if (offlineAct != null && offlineAct.id.equals(event.offlineAct.id)) {
                offlineAct = event.offlineAct;
                refreshGroupView();
                if (event.exitMember != null) {
                    if (adapter != null) {
                        adapter.removeMember(event.exitMember);
                    }
                }
            }
        }
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // All three arguments are read before anything is drawn; a passed act wins over the "id"
        // argument just below.
        offlineAct = (OfflineAct) getArguments().getSerializable("offline_act");
        canEdit = getArguments().getBoolean("can_edit");
        actId = getArguments().getString("id");

        // 获取群聊推送配置
        EMClient.getInstance().pushManager().getPushConfigs();

        // Both switches start disabled and are enabled only once group data from the SDK is known,
        // so a toggle cannot fire before im_id and the current state are loaded.
        shieldMsgSC.setEnabled(false);
        shieldPushMsgSC.setEnabled(false);

        if (offlineAct != null) {
            actId = offlineAct.id;
            refreshGroupView();
        }
        // init banner
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
        // Makes the banner a square as wide as the screen by copying the width into the height.
        layoutParams.width = ToolUtils.getScreenWidth();
        layoutParams.height = layoutParams.width;
        bannerContainer.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) memberLL.getLayoutParams();
        // Member row height is one sixth of the screen width minus 90 dp of padding. For example,
        // with a 1080 px screen and dip2px(90) giving 270, the height is (1080 - 270) / 6 = 135
        // px.
        layoutParams2.height = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(30 * 3)) / 6;
        memberLL.setLayoutParams(layoutParams2);

        // Members load by actId alone, so this request runs whether or not an act object was
        // passed in.
        getMembers();
        if (offlineAct != null) {
            // With an act already at hand, the group is refreshed through EMUserManager without a
            // loading dialog; the result is cast to OfflineAct, so this fetch has to yield that
            // subtype.
            EMUserManager.getInstance().fetchGroupInfoFromServer(offlineAct.im_id, new EMUserManager.OnFetchGroupListener() {
                @Override
                public void onFetched(int code, BaseGroupChat groupChat) {
                    offlineAct = (OfflineAct) groupChat;
                    refreshGroupView();
                }
            });
        } else {
            // With no act passed in, only actId is known, so the full record is fetched with the
            // loading dialog shown.
            getOfflineActInfo(false);
        }

    }

    /**
     * Single place where a fetched record replaces the field and the view is redrawn.
     */
    private void dataGeted(OfflineAct groupChat) {
        this.offlineAct = groupChat;
        refreshGroupView();
    }

    /**
     * The silence flag decides both showing and hiding the dialog, so they stay paired. A null
     * success result leaves the current state as it is; a non-null one is drawn and then cached in
     * EMUserManager for other screens.
     */
    private void getOfflineActInfo(final boolean silence) {
        if (!silence) {
            showLoadingDialog();
        }
        GetOfflineActUseCase getOfflineActUseCase = new GetOfflineActUseCase(new OfflineActRepo());
        getOfflineActUseCase.execute(new IdReq(actId), new UseCase
                .UseCaseCallback<OfflineAct>() {
            @Override
            public void onSuccess(OfflineAct groupChat) {
                if (!silence) {
                    hideLoadingDialog();
                }
                if (groupChat == null) {
                    return;
                }
                dataGeted(groupChat);
                EMUserManager.getInstance().cacheOfflineAct(groupChat);
            }

            @Override
            public void onError(CodeMessageResp errMsg) {
                if (!silence) {
                    hideLoadingDialog();
                }
                SLog.d(TAG, "get room error : " + errMsg.getMessage());
                showErrorToast(errMsg.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only joined users have chat group state to show, so the SDK refresh runs only for them,
        // and again each time the screen resumes.
        if (offlineAct != null) {
            if (offlineAct.joined) {
                updateEaseGroup();
            }
        }

    }

    /**
     * Block state comes from emGroup.isMsgBlocked(), push state from whether im_id is in the SDK's
     * no-push group list; a null list counts as push not disabled.
     */
    private void updateEaseGroupInfoViews() {
        if (emGroup != null && offlineAct != null) {
            SLog.d(TAG, "emGroup.isMsgBlocked()=" + emGroup.isMsgBlocked());
            shieldMsgSC.setChecked(emGroup.isMsgBlocked());
            List<String> disabledIds = EMClient.getInstance().pushManager().getNoPushGroups();

            if (disabledIds != null) {
                SLog.d(TAG, "groupChat.im_id=" + offlineAct.im_id + ",disabledIds=" + disabledIds.toString());
            }
            if (disabledIds != null && disabledIds.contains(offlineAct.im_id)) {
                shieldPushMsgSC.setChecked(true);
            } else {
                shieldPushMsgSC.setChecked(false);
            }
            shieldMsgSC.setEnabled(true);
            shieldPushMsgSC.setEnabled(true);

            // Listeners are set after setChecked on purpose, so the first sync into the switches
            // does not call the server.
            shieldMsgSC.setOnCheckedChangeListener(shieldMsgListener);
            shieldPushMsgSC.setOnCheckedChangeListener(shieldPushMsgListener);
        }
    }

    /**
     * Needs offlineAct to be non-null, since im_id is read on the worker thread. Push configs are
     * pulled from the server first so that getNoPushGroups in updateEaseGroupInfoViews reflects
     * the server. A failed group fetch keeps the previous emGroup, and the UI update is still
     * posted.
     */
    protected void updateEaseGroup() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    try {
                        emGroup = EMClient.getInstance().groupManager().getGroupFromServer(offlineAct.im_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        EMClient.getInstance().groupManager().fetchGroupAnnouncement(offlineAct.im_id);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // Views may only be touched on the UI thread, so the switch update is posted
                    // back from the worker thread.
                    ThreadUtils.postOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            updateEaseGroupInfoViews();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A checked switch means block: true calls blockGroupMessage, false calls unblockGroupMessage,
     * each on a new thread. On failure the switch is put back to its previous value.
     */
    private void shieldMsgToggle(final boolean checked) {
        showLoadingDialog();
        SLog.d(TAG, "shieldMsgToggle, checked-->" + checked);
        if (!checked) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SLog.d(TAG, "unblockGroupMessage");
                        EMClient.getInstance().groupManager().unblockGroupMessage(offlineAct.im_id);
                        ThreadUtils.postOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.postOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                SLog.d(TAG, "unblockGroupMessage fail");
                                // The listener is detached while the switch is reverted, otherwise
                                // setChecked would fire it and start the opposite server call.
                                shieldMsgSC.setOnCheckedChangeListener(null);
                                shieldMsgSC.setChecked(true);
                                shieldMsgSC.setOnCheckedChangeListener(shieldMsgListener);
                            }
                        });
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SLog.d(TAG, "blockGroupMessage");
                        EMClient.getInstance().groupManager().blockGroupMessage(offlineAct.im_id);
                        ThreadUtils.postOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.postOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                SLog.d(TAG, "blockGroupMessage fail");
                                shieldMsgSC.setOnCheckedChangeListener(null);
                                shieldMsgSC.setChecked(false);
                                shieldMsgSC.setOnCheckedChangeListener(shieldMsgListener);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * A checked switch means push is off for this group, the same reading updateEaseGroupInfoViews
     * uses when it checks the switch for ids in the no-push list. The SDK call takes a list, so it
     * gets a one-element list with this group's im_id.
     */
    private void toggleShieldPushMsg(final boolean checked) {
        showLoadingDialog();
        SLog.d(TAG, "toggleShieldPushMsg, checked-->" + checked);
        final List<String> ids = new ArrayList<>();
        ids.add(offlineAct.im_id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SLog.d(TAG, "updatePushServiceForGroup -->" + checked);
                    EMClient.getInstance().pushManager().updatePushServiceForGroup(ids, checked);
                    ThreadUtils.postOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            SLog.d(TAG, "updatePushServiceForGroup --> success");
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    ThreadUtils.postOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            SLog.d(TAG, "updatePushServiceForGroup --> fail");
                            shieldPushMsgSC.setOnCheckedChangeListener(null);
                            // Reverts to the state before the tap, !checked, with the listener
                            // detached so the revert makes no second request.
                            shieldPushMsgSC.setChecked(!checked);
                            shieldPushMsgSC.setOnCheckedChangeListener(shieldPushMsgListener);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Compares the signed-in user's id with the activity owner's id; false while no act is loaded.
     */
    private boolean isOwner() {
        if (offlineAct == null) {
            return false;
        }
        return SummerApplication.getInstance().getCurrentUser().getId().equals(offlineAct.user.getId());
    }

    /**
     * Redraws everything from offlineAct. Edit is shown only to the owner and group settings only
     * when canEdit, and the join button text follows the same branches that onJoinClicked acts on.
     */
    private void refreshGroupView() {
        if (offlineAct == null) {
            return;
        }
        if (isOwner()) {
            editTV.setVisibility(View.VISIBLE);
        } else {
            editTV.setVisibility(View.GONE);
        }
        if (canEdit) {
            groupSettingLL.setVisibility(View.VISIBLE);
        } else {
            groupSettingLL.setVisibility(View.GONE);
        }

        nameTV.setText(offlineAct.name);
        ImageUtils.load(getContext(), avatarIV, offlineAct.avatar);
        ownerTV.setText(offlineAct.user.getNickname());
        // A fixed query suffix is added to the owner avatar URL before it is parsed and loaded.
        ImageUtils.load(getContext(), ownerIV, Uri.parse(offlineAct.user.getAvatar() + "?imageView2/1/w/150/h/150"));
        descTV.setText(offlineAct.description);
        locationTV.setText(offlineAct.point_name);
        memberNumTV.setText(offlineAct.affiliations_count + "");
        fillDate();
        feeTV.setText(offlineAct.fee_description);

        // Only the exact value "school" shows the school limit label; gender_scope 1 and 2 each
        // show their own label, and any other value hides it.
        if ("school".equals(offlineAct.school_scope)) {
            schoolLimitTV.setVisibility(View.VISIBLE);
        } else {
            schoolLimitTV.setVisibility(View.GONE);
        }

        if (offlineAct.gender_scope == 1) {
            genderLimitTV.setVisibility(View.VISIBLE);
            genderLimitTV.setText("仅限男生");
        } else if (offlineAct.gender_scope == 2) {
            genderLimitTV.setVisibility(View.VISIBLE);
            genderLimitTV.setText("仅限女生");
        } else {
            genderLimitTV.setVisibility(View.GONE);
        }

        // Button states: with canEdit, an exit label (the owner's says the activity is dissolved
        // too) and no icon; otherwise a chat label if joined, a sign-up label if status is
        // "processing", and a closed label for any other status.
        if (canEdit) {
            joinTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (isOwner()) {
                joinTV.setText("退出并解散活动");
            } else {
                joinTV.setText("退出活动");
            }
        } else {
            if (offlineAct.joined) {
                joinTV.setText("发送消息");
                joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_start, 0, 0, 0);
            } else {
                if ("processing".equals(offlineAct.status)) {
                    joinTV.setText("我要报名");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_add, 0, 0, 0);
                } else {
                    joinTV.setText("报名已结束");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }

        // Reads the group from the SDK's local cache, which can be null before updateEaseGroup has
        // fetched it; in that case the switches stay as they are.
        emGroup = EMClient.getInstance().groupManager().getGroup(offlineAct.im_id);
        updateEaseGroupInfoViews();
    }

    /**
     * For example ".123456+0800" becomes ".123+0800". A value with exactly three fractional digits
     * is left unchanged, because the regex needs at least one more digit after the three.
     */
    private void fillDate() {
        // Timestamps carry six fractional digits (microseconds) and a zone offset; only the first
        // three are kept, so the pattern reads them as milliseconds.
        Date startDate = DateUtils.getDate(offlineAct.start_at.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date endDate = DateUtils.getDate(offlineAct.end_at.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // Same day: the short date line is hidden and the detail line shows the start date and
        // time with only the end time. Different days: both lines are shown and the detail line
        // carries a date on both ends.
        if (DateUtils.isSameDate(startDate, endDate)) {
            actDateTV.setVisibility(View.GONE);
            actDetailDateTV.setText(new SimpleDateFormat("M月d日 HH:mm").format(startDate) + " - " + new SimpleDateFormat("HH:mm").format(endDate));
        } else {
            actDateTV.setVisibility(View.VISIBLE);
            actDateTV.setText(new SimpleDateFormat("M月d日").format(startDate) + " - " + new SimpleDateFormat("M月d日").format(endDate));
            actDetailDateTV.setText(new SimpleDateFormat("M月d日 HH:mm").format(startDate) + " - " + new SimpleDateFormat("M月d日 HH:mm").format(endDate));
        }
        // The sign-up deadline goes through the group chat display formatter, not the patterns
        // above, and is read from sign_up_end_at unchanged.
        registerEndTimeTV.setText("报名截止时间：" + DateUtils.getGroupChatDisplayTime(offlineAct.sign_up_end_at));
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.more_tv)
    public void onMoreClicked() {
        // Opens the full member list for actId with type 3, the same type value passed to
        // ChatActivity.startGroupChat below.
        GroupChatMembersActivity.startSelf(getContext(), 3, actId, false);
    }

    @OnClick(R.id.owner_iv)
    public void onOwnerIVClicked() {
        if (offlineAct != null) {
            // The owner avatar and the owner name both open the owner's profile with the same
            // arguments.
            OtherActivity.startSelf(getContext(), offlineAct.user.getId(), "线下活动", "其它");
        }
    }

    @OnClick(R.id.owner_tv)
    public void onOwnerTVClicked() {
        if (offlineAct != null) {
            OtherActivity.startSelf(getContext(), offlineAct.user.getId(), "线下活动", "其它");
        }
    }

    @OnClick(R.id.share_tv)
    public void onShareClicked() {
        // The ShareManager is built once on first use and reused; the content to share is looked
        // up by actId.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_OFFLINE_ACT, actId);
    }

    @OnClick(R.id.edit_tv)
    public void onEditClicked() {
        if (offlineAct == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        }
        CreateOfflineActActivity.startEdit(getContext(), offlineAct);
    }

    @OnClick(R.id.search_msg_tv)
    public void onSearchMessageClicked() {
        if (offlineAct == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        }
        if (offlineAct != null) {
            GroupSearchMessageActivity.startSelf(getContext(), offlineAct.im_id);
        }
    }

    @OnClick(R.id.clean_history_tv)
    public void onCleanHistoryClicked() {
        if (offlineAct == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        }
        // History is cleared only after the user confirms; cancel does nothing.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, "确定清空此活动的聊天记录吗？", "取消", "确定");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                clearGroupHistory();
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "clean_history");
    }

    private void clearGroupHistory() {
        if (offlineAct == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        }
        // Clears the messages of the local group conversation. When no conversation exists,
        // nothing is cleared, but the same toast is still shown.
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(offlineAct.im_id, EMConversation.EMConversationType.GroupChat);
        if (emConversation != null) {
            emConversation.clearAllMessages();
        }
        showErrorToast("聊天记录已清空");
    }

    @OnClick(R.id.join_tv)
    public void onJoinClicked() {
        if (offlineAct == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        }
        // Mirrors the button labels from refreshGroupView. When the user has not joined and status
        // is not "processing", the tap does nothing.
        if (canEdit) {
            showExitAct();
        } else {
            if (offlineAct.joined) {
                startChat();
            } else {
                if ("processing".equals(offlineAct.status)) {
                    joinAct();
                }
            }
        }
    }

    private void showExitAct() {
        // The confirm text depends on isOwner(), because confirming runs deleteAct, which cancels
        // the activity for an owner and only leaves it for a member.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, isOwner() ? "退出后，此活动将被取消。" : "退出后，将不再接收此活动信息。", "取消", "退出");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteAct();
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "exit_act");
    }

    /**
     * An owner deletes the whole activity and posts a TYPE_DELETE event. A member exits using
     * current_member.id, so current_member must be set, as it is after a join.
     */
    private void deleteAct() {
        showLoadingDialog();
        if (isOwner()) {
            DelOfflineActUseCase delOfflineActUseCase = new DelOfflineActUseCase(new OfflineActRepo());
            delOfflineActUseCase.execute(new IdReq(actId), new UseCase.UseCaseCallback<OfflineAct>() {
                @Override
                public void onSuccess(OfflineAct offlineAct) {
                    hideLoadingDialog();
                    showErrorToast("活动已取消");
                    // The delete event is posted before the screen finishes, so other screens can
                    // drop the activity.
                    de.greenrobot.event.EventBus.getDefault().post(new OfflineActEvent(OfflineActEvent.TYPE_DELETE, offlineAct));
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp errMsg) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join offline act error : " + errMsg.getMessage());
                    showErrorToast(errMsg.getMessage());
                }
            });
        } else {
            ExitOfflineActUseCase exitOfflineActUseCase = new ExitOfflineActUseCase(new OfflineActRepo());
            // The exit request pairs actId with the member record id, not the user id.
            exitOfflineActUseCase.execute(new GroupChatMemberReq(actId, offlineAct.current_member.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember groupMember) {
                    hideLoadingDialog();
                    if (groupMember == null) {
                        return;
                    }
                    showErrorToast("已退出");
                    // The local copy is updated before the TYPE_UPDATE event is posted, so
                    // listeners see joined false and a count one lower. A null result ends here
                    // without finishing the screen.
                    offlineAct.joined = false;
                    offlineAct.current_member = null;
                    offlineAct.affiliations_count--;
                    getActivity().finish();
                    // The event carries the leaving member so a detail screen still open can
                    // remove it from its grid.
                    OfflineActEvent event = new OfflineActEvent(OfflineActEvent.TYPE_UPDATE, offlineAct);
                    event.exitMember = groupMember;
                    de.greenrobot.event.EventBus.getDefault().post(event);
                }

                @Override
                public void onError(CodeMessageResp errMsg) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join offline act error : " + errMsg.getMessage());
                    showErrorToast(errMsg.getMessage());
                }
            });
        }
    }

    /**
     * Opens the group chat with type 3 and the whole act object.
     */
    private void startChat() {
        ChatActivity.startGroupChat(getContext(), 3, offlineAct);
    }

    /**
     * On success the local act is marked joined and keeps the returned member as current_member,
     * which a later exit needs. The count goes up by one, the view is redrawn (the button becomes
     * the chat button), and the member is added to the grid if both exist.
     */
    private void joinAct() {
        showLoadingDialog();
        JoinOfflineActUseCase joinOfflineActUseCase = new JoinOfflineActUseCase(new OfflineActRepo());
        joinOfflineActUseCase.execute(new IdReq(actId), new UseCase.UseCaseCallback<GroupMember>() {
            @Override
            public void onSuccess(GroupMember groupMember) {
                hideLoadingDialog();
                showErrorToast("已加入，可以开始聊天啦~");
                offlineAct.joined = true;
                offlineAct.current_member = groupMember;
                offlineAct.affiliations_count++;
                refreshGroupView();
                if (adapter != null && groupMember != null) {
                    adapter.addMember(groupMember);
                }
                // TYPE_UPDATE is posted for other screens. The handler in this class reacts only
                // to type 1.
                de.greenrobot.event.EventBus.getDefault().post(new OfflineActEvent(OfflineActEvent.TYPE_UPDATE, offlineAct));
            }

            @Override
            public void onError(CodeMessageResp errMsg) {
                hideLoadingDialog();
                SLog.d(TAG, "join offline act error : " + errMsg.getMessage());
                showErrorToast(errMsg.getMessage());
            }
        });
    }

    /**
     * Requests the first members with PageReq(6, 0); the grid built below has six columns. An
     * error is passed on as null, which leaves the grid as it was.
     */
    public void getMembers() {

        GetOfflineActMembersUseCase getOfflineActMembersUseCase = new GetOfflineActMembersUseCase(new OfflineActRepo());
        getOfflineActMembersUseCase.execute(new GetInterestTopicsReq(actId, new PageReq(6, 0)), new UseCase
                .UseCaseCallback<List<GroupMember>>() {

            @Override
            public void onSuccess(List<GroupMember> members) {
                membersGeted(members);
            }

            @Override
            public void onError(CodeMessageResp errMsg) {
                membersGeted(null);
            }
        });
    }

    /**
     * The first non-null list builds the six-column grid and adapter; later lists replace the
     * adapter's members. The members are cached under the group's im_id only once the act is
     * known.
     */
    private void membersGeted(List<GroupMember> members) {
        if (members != null) {
            if (adapter == null) {
                GridLayoutManager mgr = new GridLayoutManager(getContext(), 6);
                memberRV.setLayoutManager(mgr);
                adapter = new MembersAdapter(getContext(), members, true);
                memberRV.setAdapter(adapter);
            } else {
                adapter.setMembers(members);
            }
            if (offlineAct != null) {
                EMUserManager.getInstance().cacheGroupMembers(offlineAct != null ? offlineAct.im_id : null, members);
            }
        }
    }
}
