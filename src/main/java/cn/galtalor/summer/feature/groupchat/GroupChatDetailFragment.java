/*
 * Shows the detail screen of one chat room (type 0) or chat group (type 1) and lets the user join,
 * chat, exit, dismiss, report, search, clear history and mute it. initView reads the arguments,
 * renders any group passed in, then loads fresh group data and the first six members.
 * refreshGroupView draws the group fields, picks the action labels from owner, official, canEdit
 * and joined, and then fills the two mute switches from Hyphenate SDK state. Event bus events
 * posted by this and other screens refresh, update or close it, and registration lasts from
 * onCreate to onDestroy. Whenever code, not the user, sets a switch's checked state, its listener
 * is detached first so that only user taps send block or push requests.
 */
package cn.galtalor.summer.feature.groupchat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.domain.DeleteChatGroupByOfficialUseCase;
import cn.galtalor.summer.feature.groupchat.domain.DeleteChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.DeleteChatRoomByOfficialUseCase;
import cn.galtalor.summer.feature.groupchat.domain.DeleteChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.ExitChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.ExitChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupMembersUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetRoomMembersUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.domain.JoinChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.RefreshGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupSearchMessageActivity;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingReportActivity;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailFragment extends BaseLoadFragment {

    private static final String TAG = "GroupChatDetailFragment";
    /**
     * View fields that initView, refreshGroupView and the SDK callbacks use directly, without null
     * checks.
     */
    TextView editTV;
    TextView nameTV;
    ImageView avatarIV;
    TextView descTV;
    TextView locationTV;
    TextView timeTV;
    TextView joinTV;
    TextView memberNumTV;
    View moreIV;
    View bannerContainer;
    View categoryLL;
    TextView categoryTV;
    RecyclerView memberRV;
    LinearLayout memberLL;
    LinearLayout groupSettingLL;
    SwitchCompat shieldMsgSC;
    SwitchCompat shieldPushMsgSC;
    TextView searchMsgTV;
    TextView cleanHistoryTV;
    View shieldPushMsgLine;
    // 0: chat room, 1: chat group
    private int type;
    /**
     * Null until the "group_chat" argument or a fetch supplies it. onEditClicked,
     * onSearchMessageClicked, onCleanHistoryClicked, onJoinClicked and both switch listeners
     * return early while it is null.
     */
    private GroupChat groupChat;
    /**
     * Taken from the "can_edit" argument. When true, the settings section is shown and the join
     * button becomes an exit (or exit-and-dismiss) button.
     */
    private boolean canEdit = false;
    /**
     * Server id sent in every use case request. It starts as the "id" argument and is replaced by
     * groupChat.id when a group object was passed in, so either argument is enough to load the
     * screen.
     */
    protected String groupId;
    /**
     * SDK group object read by updateEaseGroupInfoViews. refreshGroupView sets it from the SDK's
     * local cache, and updateEaseGroup sets it from the server on a background thread.
     */
    private EMGroup emGroup;
    /**
     * Attached only after updateEaseGroupInfoViews has set the switch from SDK state, so a user
     * tap here means a real change to message blocking.
     */
    CompoundButton.OnCheckedChangeListener shieldMsgListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (groupChat == null) return;
            shieldMsgToggle(isChecked);
        }
    };
    CompoundButton.OnCheckedChangeListener shieldPushMsgListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (groupChat == null) return;
            toggleShieldPushMsg(isChecked);
        }
    };

    /**
     * Sets no arguments. initView calls getArguments() without a null check, so the caller must
     * attach a bundle with "type", and "group_chat" or "id", before the fragment is shown.
     */
    public static GroupChatDetailFragment newInstance() {
        GroupChatDetailFragment fragment = new GroupChatDetailFragment();
        return fragment;
    }

    /**
     * Created on the first non-null member list in membersGeted. The event handler and
     * joinChatRoom check it for null because members may not have loaded yet.
     */
    private MembersAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the event handlers live while the
        // screen is in the background, for example while a chat or edit screen sits on top of it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches on the IM id (im_id), unlike the GroupChatEvent handler, which matches on the server
     * id. It does nothing until groupChat has loaded.
     */
    public void onEventMainThread(DestroyGroupChatEvent event) {
        SLog.d(TAG, "DestroyGroupChatEvent received!! event.groupId=" + event.groupId);
        if(groupChat!=null && groupChat.im_id.equals(event.groupId)) {
            getActivity().finish();
        }
    }

    public void onEventMainThread(RefreshGroupChatEvent event) {
        SLog.d(TAG, "RefreshGroupChatEvent received!! event.groupId=" + event.groupId);
        if(groupChat!=null && groupChat.im_id.equals(event.groupId)) {
            // Silent refresh: no loading dialog, and in group mode errors are only logged. The
            // members are reloaded as well, because the refresh event can reflect membership
            // changes.
            getGroupInfo(true);
            getMembers();
        }
    }

    /**
     * Receives the events that this class posts after a join, exit or dismiss, so the screen that
     * posted one also handles it.
     */
    public void onEventMainThread(GroupChatEvent event) {
        // EVENT_DELETE: dismissed, EVENT_UPDATE: member joined or exited
        if(event.eventType == GroupChatEvent.EVENT_DELETE) {
            // Compares against groupId rather than groupChat, so a dismissal closes this screen
            // even if its group data has not arrived yet.
            if(event.groupChat != null && groupId != null && groupId.equals(event.groupChat.id)) {
                getActivity().finish();
            }
        }else if(event.eventType == GroupChatEvent.EVENT_UPDATE){
            // Replaces the local group with the event's object, which carries the new joined flag
            // and member count. This happens only after a group is loaded, and only for the same
            // server id.
            if(groupChat!=null && groupChat.id.equals(event.groupChat.id)) {
                this.groupChat = event.groupChat;
                refreshGroupView();
                // Only the exit flows set exitMember. joinChatRoom adds its member to the grid
                // itself, so a join event just re-renders here.
                if(event.exitMember != null && adapter != null ) {
                    adapter.removeMember(event.exitMember);
                }
            }
        }
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        super.initView(fragmentRootView, savedInstanceState);
        type = getArguments().getInt("type", 0);
        groupChat = (GroupChat) getArguments().getSerializable("group_chat");
        canEdit = getArguments().getBoolean("can_edit");
        groupId = getArguments().getString("id");

        // The return value is not used. Push state is read later through getNoPushGroups in
        // updateEaseGroupInfoViews.
        EMClient.getInstance().pushManager().getPushConfigs();

        // The switches stay disabled until updateEaseGroupInfoViews has real SDK state, so the
        // user cannot toggle a value that may be wrong.
        shieldMsgSC.setEnabled(false);
        shieldPushMsgSC.setEnabled(false);
        if(groupChat!=null) {
            groupId = groupChat.id;
            refreshGroupView();
            // An anonymous group hides the more button, which opens the member list, and removes
            // the push switch together with its divider line.
            if(groupChat.anonymous) {
                moreIV.setVisibility(View.INVISIBLE);
                shieldPushMsgLine.setVisibility(View.GONE);
                shieldPushMsgSC.setVisibility(View.GONE);
            }
        }
        // Makes the banner square at full screen width, for example 1080×1080 px on a 1080 px wide
        // screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
        layoutParams.width = ToolUtils.getScreenWidth();
        layoutParams.height = layoutParams.width;
        bannerContainer.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) memberLL.getLayoutParams();
        // The member row height is one sixth of (screen width − 90dp), which suits the six-column
        // grid. For example, a 1080 px screen at density 3 gives (1080 − 270) / 6 = 135 px.
        layoutParams.height = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(90.0F)) / 6;
        memberLL.setLayoutParams(layoutParams);
        // Runs alongside the group fetch, so membersGeted may see a null groupChat. In that case
        // the adapter flag becomes true and the member cache key is null.
        getMembers();
        // Without a passed-in group, the full fetch runs behind a loading dialog. With one, the
        // passed copy is already drawn, and EMUserManager then replaces it with fresher data.
        if(groupChat == null) {
            getGroupInfo(false);
        }else {
            EMUserManager.getInstance().fetchGroupInfoFromServer(groupChat.im_id, new EMUserManager.OnFetchGroupListener() {
                @Override
                public void onFetched(int requestCode, BaseGroupChat result) {
                    // The callback result is cast to GroupChat and drawn at once, with no null
                    // check.
                    groupChat = (GroupChat) result;
                    refreshGroupView();
                }
            });
        }
    }


    private void groupChatGeted(GroupChat data) {
        this.groupChat = data;
        refreshGroupView();
    }

    /**
     * silence suppresses the loading dialog. Type 0 calls the room endpoint and any other value
     * calls the group endpoint. Room errors are always toasted, while group errors are toasted
     * only when not silent.
     */
    private void getGroupInfo(final boolean silence) {
        if(!silence) showLoadingDialog();
        if (type == 0) {
            new GetChatRoomUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    if(!silence) hideLoadingDialog();
                    // A null result still hides the dialog but leaves the current view and cache
                    // unchanged.
                    if (data == null) return;
                    groupChatGeted(data);
                    // The group is cached after it is rendered, so other screens asking
                    // EMUserManager for this room get the fresh copy.
                    EMUserManager.getInstance().cacheRoom(data);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    if(!silence) hideLoadingDialog();
                    SLog.d(TAG, "get room error : " + codeMessageResp.getMessage());
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }else {
            new GetChatGroupUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    if(!silence) hideLoadingDialog();
                    if (data == null) return;
                    groupChatGeted(data);
                    EMUserManager.getInstance().cacheGroup(data);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    if(!silence) {
                        hideLoadingDialog();
                        showErrorToast(codeMessageResp.getMessage());
                    }
                    SLog.d(TAG, "get group error : " + codeMessageResp.getMessage());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back from chat or settings re-syncs the mute
        // switches with the server. Groups the user has not joined are skipped.
        if(groupChat != null && groupChat.joined) {
            updateEaseGroup();
        }
    }

    /**
     * Needs both emGroup and groupChat, otherwise the switches keep their previous disabled state.
     * Blocking comes from emGroup.isMsgBlocked. Push is shown as muted when im_id is in the SDK's
     * no-push list, and a null list counts as not muted.
     */
    private void updateEaseGroupInfoViews() {
        if(emGroup !=null && groupChat!=null) {
            SLog.d(TAG, "emGroup.isMsgBlocked()=" + emGroup.isMsgBlocked());
            // Listeners are removed before setChecked so that loading state does not call
            // shieldMsgToggle or toggleShieldPushMsg.
            shieldMsgSC.setOnCheckedChangeListener(null);
            shieldPushMsgSC.setOnCheckedChangeListener(null);
            shieldMsgSC.setChecked(emGroup.isMsgBlocked());
            List<String> disabledIds = EMClient.getInstance().pushManager().getNoPushGroups();
            if(disabledIds!=null) {
                SLog.d(TAG, "groupChat.im_id=" + groupChat.im_id + ",disabledIds=" + disabledIds.toString());
            }
            if(disabledIds!=null && disabledIds.contains(groupChat.im_id)) {
                shieldPushMsgSC.setChecked(true);
            }else {
                shieldPushMsgSC.setChecked(false);
            }
            shieldMsgSC.setEnabled(true);
            shieldPushMsgSC.setEnabled(true);
            // The checked states above are set while no listener is attached, so filling the
            // switches from SDK state does not send a block or push request.
            shieldMsgSC.setOnCheckedChangeListener(shieldMsgListener);
            shieldPushMsgSC.setOnCheckedChangeListener(shieldPushMsgListener);
        }
    }

    /**
     * SDK server calls block, so they run on a new thread. Push configs are pulled first so that
     * getNoPushGroups reflects the server when the views update. If the group fetch fails, emGroup
     * keeps the local copy set in refreshGroupView. If getPushConfigsFromServer throws, the outer
     * catch skips the UI update completely.
     */
    protected void updateEaseGroup() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    try {
                        // Written on the background thread and read on the UI thread only inside
                        // the posted Runnable below.
                        emGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupChat.im_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupChat.im_id);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    ThreadUtils.postOnUIThread(new Runnable() {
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
     * checked true means block messages. Each SDK call runs off the UI thread behind a loading
     * dialog. On failure the switch goes back to its previous state, the opposite of checked, with
     * the listener detached, so the revert sends no second request.
     */
    private void shieldMsgToggle(final boolean checked) {
        showLoadingDialog();
        SLog.d(TAG, "shieldMsgToggle, checked-->" + checked);
        if (!checked) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        SLog.d(TAG, "unblockGroupMessage");
                        EMClient.getInstance().groupManager().unblockGroupMessage(groupChat.im_id);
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
                public void run() {
                    try {
                        SLog.d(TAG, "blockGroupMessage");
                        EMClient.getInstance().groupManager().blockGroupMessage(groupChat.im_id);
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
     * The switch shows checked when im_id is in the no-push list, so checked is passed straight to
     * updatePushServiceForGroup for this single group. On a HyphenateException the switch reverts
     * to !checked with its listener detached.
     */
    private void toggleShieldPushMsg(final boolean checked) {
        showLoadingDialog();
        SLog.d(TAG, "toggleShieldPushMsg, checked-->" + checked);
        final List<String> disabledIds = new ArrayList<String>();
        disabledIds.add(groupChat.im_id);
        new Thread(new Runnable() {
            public void run() {
                try {
                    SLog.d(TAG, "updatePushServiceForGroup -->" + checked);
                    EMClient.getInstance().pushManager().updatePushServiceForGroup(disabledIds, checked);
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
                            shieldPushMsgSC.setChecked(!checked);
                            shieldPushMsgSC.setOnCheckedChangeListener(shieldPushMsgListener);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * False until a group is loaded. The user is owner when either their id or their anonymous_id
     * equals the creator's id, which covers groups created anonymously.
     */
    private boolean isOwner() {
        if(groupChat == null) return false;
        User user = SummerApplication.getInstance().getCurrentUser();
        return user.getId().equals(groupChat.user.getId()) ||
                user.anonymous_id.equals(groupChat.user.getId());
    }

    /**
     * The edit label is chosen in the order owner, official, others: an official user who owns the
     * group gets edit, not dismiss. onEditClicked uses the same order, so the label always matches
     * the action.
     */
    private void refreshGroupView() {
        if(groupChat == null) return;

        if(isOwner()) {
            editTV.setText("编辑");
        }else if(isOfficial()) {
            editTV.setText("解散");
        }else {
            editTV.setText("举报");
        }
        if(canEdit) {
            groupSettingLL.setVisibility(View.VISIBLE);
        }else {
            groupSettingLL.setVisibility(View.GONE);
        }
        nameTV.setText(groupChat.name);
        ImageUtils.load(getContext(), avatarIV, groupChat.avatar);
        descTV.setText(groupChat.description);
        locationTV.setText(groupChat.point_name);
        // The count is concatenated into a String because setText(int) would treat the number as a
        // resource id.
        memberNumTV.setText("" + groupChat.affiliations_count);
        timeTV.setText("创建时间：" + DateUtils.getGroupChatDisplayTime(groupChat.created_at));
        if(type == 1) {
            // In editable mode the join button is an exit button with no icon. For the owner, the
            // label says that exiting also dismisses the group, which matches deleteGroup's owner
            // path.
            if(canEdit) {
                joinTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if(isOwner()) {
                    joinTV.setText("退出并解散群聊");
                }else {
                    joinTV.setText("退出群聊");
                }
            }else {
                if(groupChat.joined) {
                    joinTV.setText("发送消息");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_start, 0, 0, 0);
                }else {
                    joinTV.setText("加入群组");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_add, 0, 0, 0);
                }
            }
            // The category row appears only for groups with a non-empty category name and is
            // always hidden for rooms.
            if(groupChat.group_category==null || TextUtils.isEmpty(groupChat.group_category.name)) {
                categoryLL.setVisibility(View.GONE);
            }else {
                categoryLL.setVisibility(View.VISIBLE);
                categoryTV.setVisibility(View.VISIBLE);
                categoryTV.setText(groupChat.group_category.name);
            }
        }else {
            if(canEdit) {
                joinTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if(isOwner()) {
                    joinTV.setText("退出并解散聊天室");
                }else {
                    joinTV.setText("退出聊天室");
                }
            }else {
                if(groupChat.joined) {
                    joinTV.setText("开始聊天");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_start, 0, 0, 0);
                }else {
                    joinTV.setText("加入聊天室");
                    joinTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_add, 0, 0, 0);
                }
            }
            categoryLL.setVisibility(View.GONE);
            categoryTV.setVisibility(View.GONE);
        }

        // Uses the SDK's local cache, which may return null before the SDK knows the group. The
        // switches then stay disabled until updateEaseGroup supplies a server copy.
        emGroup = EMClient.getInstance().groupManager().getGroup(groupChat.im_id);
        updateEaseGroupInfoViews();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_chat_detail;
    }

    public void onBackClicked() {
        getActivity().finish();
    }

    public void onMoreClicked() {
        // Before a group is loaded, the anonymous flag passed on is false.
        GroupChatMembersActivity.startSelf(getContext(), type, groupId, groupChat!=null && groupChat.anonymous);
    }

    /**
     * Follows the same three-way choice as the label: owner opens the edit screen, official
     * confirms a dismissal, and anyone else confirms a report.
     */
    public void onEditClicked() {
        if(groupChat == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        };
        if(isOwner()) {
            CreateGroupChatMainActivity.startEdit(this, type, groupChat);
        }else {
            if(isOfficial()) {
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(null, "确定解散它吗？请谨慎操作！","取消", "解散");
                dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The dismissal uses the official-only endpoints, chosen by type, instead
                        // of the owner's delete use cases.
                        if(type == 1) {
                            deleteGroupByOfficial();
                        }else {
                            deleteRoomByOfficial();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialogFragment.show(getFragmentManager(), "warning_delete_dialog");
            }else {
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(null, "举报群主，请备好违规截图哦","取消", "去举报");
                dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The report targets the group owner's user id, not the group.
                        OthersSettingReportActivity.startSelf(getContext(), groupChat.user.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialogFragment.show(getFragmentManager(), "warning_report_dialog");
            }
        }
    }

    /**
     * A missing current user counts as not official.
     */
    private boolean isOfficial() {
        return SummerApplication.getInstance().getCurrentUser()!=null &&
                SummerApplication.getInstance().getCurrentUser().isOfficial();
    }

    public void onSearchMessageClicked() {
        if(groupChat == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        };
        if(groupChat!=null) {
            GroupSearchMessageActivity.startSelf(getContext(), groupChat.im_id);
        }
    }

    public void onCleanHistoryClicked() {
        if(groupChat == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        };
        // Only the confirmation text depends on type.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, type == 1? "确定清空此群的聊天记录吗？":"确定清空此聊天室的聊天记录吗？","取消", "确定");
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

    /**
     * Clears the local SDK conversation and sends no server request here. Rooms and groups are
     * both looked up as GroupChat conversations. If no conversation exists, the success toast
     * still shows.
     */
    private void clearGroupHistory() {
        if(groupChat == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        };
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupChat.im_id, EMConversation.EMConversationType.GroupChat);
        if(conversation!=null) {
            conversation.clearAllMessages();
        }
        showErrorToast("聊天记录已清空");
    }

    /**
     * The decision table matches the labels in refreshGroupView: canEdit exits, joined opens the
     * chat, and otherwise groups go to an application screen while rooms are joined directly.
     */
    public void onJoinClicked() {
        if(groupChat == null) {
            showErrorToast("正在获取群信息，稍后再试");
            return;
        };
        if(type == 1) {
            if(canEdit) {
                showExitGroup();
            }else if(groupChat.joined) {
                startChat();
            }else {
                GroupApplyActivity.startSelf(this, groupChat);
            }
        }else {
            if(canEdit) {
                showExitRoom();
            }else if(groupChat.joined){
                startChat();
            }else {
                joinChatRoom();
            }
        }
    }

    /**
     * On success, EVENT_DELETE carries the returned group, and other open screens match it by
     * server id.
     */
    private void deleteGroupByOfficial() {
        showLoadingDialog();
        new DeleteChatGroupByOfficialUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
            @Override
            public void onSuccess(GroupChat data) {
                hideLoadingDialog();
                showErrorToast("群聊已解散");
                // EVENT_DELETE tells every open detail screen to close, this one included. The
                // explicit finish still runs first.
                EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_DELETE, type, data));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }
    private void deleteRoomByOfficial() {
        showLoadingDialog();
        new DeleteChatRoomByOfficialUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
            @Override
            public void onSuccess(GroupChat data) {
                hideLoadingDialog();
                showErrorToast("聊天室已解散");
                EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_DELETE, type, data));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    private void showExitRoom() {
        // Owners are warned that exiting dismisses the room. Confirming calls deleteRoom, which
        // makes the same owner check.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, isOwner()?"退出后，此聊天室将被解散。":"退出后，将不再接收此聊天室信息。","取消", "退出");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteRoom();
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "exit_room");
    }

    /**
     * Owners delete the room outright, and anyone else leaves it as a member. The exit request
     * reads groupChat.current_member.id, so the current member must be set, as it is for a joined
     * user.
     */
    private void deleteRoom() {
        showLoadingDialog();
        if(isOwner()) {
            new DeleteChatRoomUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("聊天室已解散");
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_DELETE, type, data));
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }else {
            new ExitChatRoomUseCase(new GroupChatRepo()).execute(new GroupChatMemberReq(groupId, groupChat.current_member.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember exitMember) {
                    hideLoadingDialog();
                    // A null result only hides the dialog. The state stays unchanged and the
                    // screen stays open.
                    if(exitMember == null) return;
                    showErrorToast("已退出");
                    // Updates the shared group object before posting. For example, a count of 12
                    // becomes 11, and screens listening for EVENT_UPDATE take joined, member and
                    // count from it. This fragment is still registered after finish, so its own
                    // handler also removes exitMember from the grid.
                    groupChat.joined = false;
                    groupChat.current_member = null;
                    groupChat.affiliations_count--;
                    getActivity().finish();
                    GroupChatEvent groupChatEvent = new GroupChatEvent(GroupChatEvent.EVENT_UPDATE, type, groupChat);
                    groupChatEvent.exitMember = exitMember;
                    EventBus.getDefault().post(groupChatEvent);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }

    }

    private void showExitGroup() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, isOwner()?"退出后，此群将被解散。":"退出后，将不再接收此群信息。","取消", "退出");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteGroup();
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "exit_group");
    }

    /**
     * Same flow as deleteRoom, using the group endpoints.
     */
    private void deleteGroup() {
        showLoadingDialog();
        if(isOwner()) {
            new DeleteChatGroupUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("群聊已解散");
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_DELETE, type, data));
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }else {
            // Sends the server id together with the current member's id, so the member must be
            // set, as it is for a joined user.
            new ExitChatGroupUseCase(new GroupChatRepo()).execute(new GroupChatMemberReq(groupId, groupChat.current_member.id), new UseCase.UseCaseCallback<GroupMember>() {
                @Override
                public void onSuccess(GroupMember exitMember) {
                    hideLoadingDialog();
                    if(exitMember == null) return;
                    showErrorToast("已退出");
                    groupChat.joined = false;
                    groupChat.current_member = null;
                    groupChat.affiliations_count--;
                    getActivity().finish();
                    GroupChatEvent groupChatEvent = new GroupChatEvent(GroupChatEvent.EVENT_UPDATE, type, groupChat);
                    groupChatEvent.exitMember = exitMember;
                    EventBus.getDefault().post(groupChatEvent);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }

    }


    private void startChat() {
        // Passes type so the chat screen knows whether it is opening a room or a group.
        ChatActivity.startGroupChat(getContext(), type, groupChat);
    }
    /**
     * Only rooms are joined here, because groups go through the application screen. On success the
     * local group gets joined true, the new member and count plus one, for example 5 becomes 6.
     * The button then becomes start-chat, and EVENT_UPDATE is posted without exitMember, so
     * listeners refresh and no member is removed.
     */
    private void joinChatRoom() {
        showLoadingDialog();
        new JoinChatRoomUseCase(new GroupChatRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupMember>() {
            @Override
            public void onSuccess(GroupMember data) {
                hideLoadingDialog();
                showErrorToast("已加入，可以开始聊天啦~");
                groupChat.joined = true;
                groupChat.current_member = data;
                groupChat.affiliations_count++;
                refreshGroupView();
                // A null member is counted as joined but is not added to the grid.
                if(adapter!=null && data != null) {
                    adapter.addMember(data);
                }
                EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_UPDATE, type, groupChat));
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                SLog.d(TAG, "join chat room error : " + codeMessageResp.getMessage());
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Requests only the first page of six members, one grid row, which matches the fixed row
     * height set in initView. Errors pass null, which leaves any existing grid unchanged.
     */
    public void getMembers() {
        if (type == 1) {
            new GetGroupMembersUseCase(new GroupChatRepo()).execute(new GetInterestTopicsReq(groupId, new PageReq(6, 0)), new UseCase.UseCaseCallback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> data) {
                    membersGeted(data);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    membersGeted(null);
                }
            });
        } else {
            new GetRoomMembersUseCase(new GroupChatRepo()).execute(new GetInterestTopicsReq(groupId, new PageReq(6, 0)), new UseCase.UseCaseCallback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> data) {
                    membersGeted(data);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    membersGeted(null);
                }
            });
        }
    }

    /**
     * The first non-null list creates the six-column grid and the adapter, and later lists replace
     * its contents. The adapter flag is true when the group is not loaded yet or is not anonymous.
     * An empty list still creates an empty grid.
     */
    private void membersGeted(List<GroupMember> members) {
        if (members != null) {
            if(adapter ==null) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
                memberRV.setLayoutManager(manager);
                adapter = new MembersAdapter(getContext(), members, groupChat == null || !groupChat.anonymous);
                memberRV.setAdapter(adapter);
            }else {
                adapter.setMembers(members);
            }
            // The members are cached under the group's IM id, or under a null key when group data
            // has not arrived yet.
            EMUserManager.getInstance().cacheGroupMembers(groupChat!=null?groupChat.im_id:null, members);
        }
    }


}
