/*
 * Shows and changes how the current user relates to one other user, named by the "id" argument.
 * initView reads the arguments and installs switch listeners that act only on touches. Each toggle
 * starts a use case or a FragmentUtils shield call; a failure sets the switch back, and a success
 * updates UsersManager, mostly followed by refresh. refresh runs on every resume and copies cached
 * state onto the switches, shows or hides friend-only rows, and fills the roaming and background
 * labels from the current user. The other row handlers open the roam, background, remark-name and
 * report screens.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.domain.DelBlackUseCase;
import cn.galtalor.summer.feature.main.domain.DelFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.PostBlocksUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.DelFriendsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.FragmentUtils;

import com.hyphenate.easeui.event.ShiedStateEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Settings for another user: follow, shield, blacklist, friend removal, chat roaming and
 * background, remark name and report. Follow, friend and blacklist state comes from UsersManager
 * on every refresh. Shield state starts from the launch argument "in_shields" and then follows
 * successful shield changes.
 */
public class OthersSettingMainFragment extends BaseLoadFragment {

    SwitchCompat followSC;
    SwitchCompat shieldSC;
    SwitchCompat blackListSC;
    TextView delFriendTV;
    View roamAndBgLL;
    TextView roamTV;
    TextView setBgTV;
    TextView setBgDescTV;
    /**
     * Local copies of the relation flags; refresh reloads the first three from UsersManager, while
     * isShield changes only from the argument and shield callbacks.
     */
    boolean isFollowing = false;
    boolean isFriend = false;
    boolean isInBlackList = false;
    boolean isShield = false;
    private String mId;
    private String remarkName;

    public static OthersSettingMainFragment newInstance() {
        return new OthersSettingMainFragment();
    }

    /**
     * Every event logged here carries the other user's id under "user_details_id", the same key
     * the activity uses for its page view.
     */
    private void statisticsClick(String eventName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_details_id", mId);
        ThrdStatisticsAPI.submitLog(eventName, map);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_setting_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments must be non-null here; OthersSettingMainActivity always sets them from its
        // intent extras before adding this fragment.
        mId = getArguments().getString("id");
        remarkName = getArguments().getString("remarkName");
        // getBoolean yields false when "in_shields" is absent, so the shield switch then starts
        // off.
        isShield = getArguments().getBoolean("in_shields");
        followSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // ignore changes made by setChecked, only react to the user's touch
                if (!buttonView.isPressed()) {
                    return;
                }
                // By the time this runs the switch already shows the new position; follow and
                // unfollow move it back themselves if the request fails.
                if (isChecked) {
                    follow(mId);
                    statisticsClick("ev_user_details_follow");
                } else {
                    unfollow(mId);
                }
            }
        });
        shieldSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same touch-only guard as the follow switch; without it, the setChecked calls in
                // refresh and in failure callbacks would start new shield requests.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Unshielding starts at once, while shielding first asks for confirmation; both
                // paths report back through mOnShieldListener.
                if (!isChecked) {
                    FragmentUtils.unshieldUser(OthersSettingMainFragment.this, mId, mOnShieldListener);
                } else {
                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, "屏蔽后，互相之间无法看到对方发布的任何内容。", "取消", "确定屏蔽");
                    dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            FragmentUtils.shieldUser(OthersSettingMainFragment.this, mId, mOnShieldListener);
                        }

                        @Override
                        public void cancel() {
                            // The switch already shows on after the tap, so cancel turns it off;
                            // this setChecked is not a press, so the listener returns without
                            // acting.
                            shieldSC.setChecked(false);
                        }
                    });
                    dialog.show(getFragmentManager(), "shield");
                }
            }
        });
        blackListSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    // Unchecking removes the block straight away with no dialog; only adding a
                    // block is confirmed.
                    unblack(mId);
                } else {
                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, "拉黑后，你们将解除好友或者关注关系，对方无法再次关注或者参加你的考试，同时互相之间无法看到对方发布的内容。", "取消", "确定拉黑");
                    dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            black(mId);
                            // The event is logged right after the request is started, before its
                            // result is known.
                            statisticsClick("ev_user_details_black_list_success");
                        }

                        @Override
                        public void cancel() {
                            blackListSC.setChecked(false);
                        }
                    });
                    dialog.show(getFragmentManager(), "shield_message");
                }
            }
        });
    }

    public void onFollowClicked() {
    }

    public void onShieldClicked() {
    }

    public void onBlackListClicked() {
    }

    /**
     * Opens the roaming screen with no user id, since the roaming option shown in refresh comes
     * from the current user rather than this friend.
     */
    public void onRoamClicked() {
        OthersSettingSubRoamActivity.startSelf(getContext());

    }

    /**
     * VIP users go straight to the background screen for this user. Others get the pay dialog, and
     * on payment success refresh re-reads the current user to redraw the VIP mark, so the user
     * then taps again to open the screen.
     */
    public void onSetBackgroundClicked() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            OthersSettingSubBgActivity.startSelf(getContext(), mId);
        } else {
            PayDialogFragment.startSelf(getFragmentManager(), 0, "set_chat_background", new PayResultListener() {
                @Override
                public void onSuccess() {
                    refresh();
                }
            });
        }

    }

    public void onRemarkNameClicked() {
        // Passes the remarkName read in initView; that field is never reloaded, so a later change
        // is not seen here unless the fragment is recreated.
        OthersSetRemarkNameActivity.startSelf(getContext(), mId, remarkName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up UsersManager and current-user changes made while
        // another screen was in front.
        refresh();
    }

    /**
     * Programmatic setChecked calls here do not start requests, because every switch listener
     * ignores changes that are not presses.
     */
    private void refresh() {
        isFollowing = UsersManager.getInstance().isFollowing(mId);
        isFriend = UsersManager.getInstance().isFriend(mId);
        isInBlackList = UsersManager.getInstance().isBlocker(mId);
        shieldSC.setChecked(isShield);
        followSC.setChecked(isFollowing);
        blackListSC.setChecked(isInBlackList);
        // The delete-friend action and the roaming and background rows appear only while this user
        // is a friend; for example, after delFriend succeeds, isFriend reads false and both are
        // hidden.
        if (isFriend) {
            delFriendTV.setVisibility(View.VISIBLE);
            roamAndBgLL.setVisibility(View.VISIBLE);
        } else {
            delFriendTV.setVisibility(View.GONE);
            roamAndBgLL.setVisibility(View.GONE);
        }

        User user = SummerApplication.getInstance().getCurrentUser();
        if (user.isMessageRoaming()) {
            roamTV.setText("漫游三个月");
        } else {
            roamTV.setText("不漫游");
        }

        // Example: for a non-VIP user the description reads "开通" and the gray VIP mark is drawn at
        // the end of the label; for a VIP user the description is empty and the normal mark is
        // used.
        if (user.isVip()) {
            setBgDescTV.setText("");
            setBgTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_vip_mark,0);
        } else {
            setBgDescTV.setText("开通");
            setBgTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_vip_mark_gray,0);
        }
    }

    public void onReportClicked() {
        OthersSettingReportActivity.startSelf(getContext(), mId);
    }

    public void onDeleteFriendClicked() {
        delFriend(mId);
    }

    /**
     * On success the friend is removed from UsersManager before refresh, so refresh re-reads
     * isFriend and updates the friend-only rows. On error only the server message is shown, with
     * no local change.
     */
    private void delFriend(final String friendId) {
        showLoadingDialog();
        new DelFriendsUseCase(new UserRepo()).execute(new DelFriendsReq(friendId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                hideLoadingDialog();
                UsersManager.getInstance().removeFriend(friendId);
                showErrorToast("已删除好友");
                refresh();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }


    private String getUserImId(String id) {
        List<SimpleUser> users = UsersManager.getInstance().getFriends();
        for (SimpleUser simpleUser : users) {
            if (id.equals(simpleUser.id)) {
                return simpleUser.im_id;
            }
        }
        return null;
    }

    /**
     * Linear search by id that returns null when there is no match. An entry whose getId is null
     * throws, because equals is called on that id.
     */
    private User findUser(String id, List<User> data) {
        for (User userResp : data) {
            if (userResp.getId().equals(id)) {
                return userResp;
            }
        }
        return null;
    }

    /**
     * The server returns a user list that must contain the followed user. If it does not, or the
     * call fails, the switch goes back off and the cached state is left untouched.
     */
    private void follow(final String followingId) {
        showLoadingDialog();
        new FollowUseCase(new FollowRepo()).execute(new FollowReq(followingId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                hideLoadingDialog();
                User user = findUser(followingId, data);
                if (user != null) {
                    // user is non-null on this path, which updateFollow needs when the flip leads
                    // to adding a following entry.
                    updateFollow(user);
                } else {
                    followSC.setChecked(false);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                followSC.setChecked(false);
            }
        });
    }

    /**
     * On success the flag is flipped through updateFollow with no user object. On error the switch
     * is turned back on and the server message is shown.
     */
    private void unfollow(String userId) {
        showLoadingDialog();
        new UnfollowUseCase(new FollowRepo()).execute(new FollowReq(userId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                hideLoadingDialog();
                updateFollow(null);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
                followSC.setChecked(true);
            }
        });
    }

    /**
     * Flips the cached flag rather than setting it, so it relies on isFollowing matching the state
     * before the request. For example, if it is true and unfollow succeeds, it becomes false and
     * mId is removed. If it is false and follow succeeds, it becomes true and the returned user is
     * added, so user must be non-null on that path.
     */
    private void updateFollow(User user) {
        isFollowing = !isFollowing;
        if (isFollowing) {
            UsersManager.getInstance().addFollowing(new SimpleUser(user));
        } else {
            UsersManager.getInstance().removeFollowing(mId);
        }
    }

    /**
     * Only the first returned entry is added to the block list. With a null or empty result
     * nothing is added, yet refresh still runs and re-reads isBlocker from UsersManager, which
     * sets the switch to match.
     */
    private void black(final String userId) {
        showLoadingDialog();
        new PostBlocksUseCase(new UserRepo()).execute(new PostBlocksReq(userId), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> data) {
                hideLoadingDialog();
                showErrorToast("已加入黑名单");
                if (data != null && data.size() > 0) {
                    UsersManager.getInstance().addBlocks(data.get(0));
                }
                refresh();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                blackListSC.setChecked(false);
            }
        });
    }

    /**
     * Removes the block locally by id once the server accepts, then refresh re-reads the state; a
     * failure puts the switch back on.
     */
    private void unblack(final String userId) {
        showLoadingDialog();
        new DelBlackUseCase(new UserRepo()).execute(new PostBlocksReq(userId), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> data) {
                hideLoadingDialog();
                showErrorToast("已从黑名单中移除");
                UsersManager.getInstance().removeBlocks(userId);
                refresh();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                blackListSC.setChecked(true);
            }
        });
    }

    /**
     * Shared by the shield and unshield calls from the shield switch and its dialog.
     */
    private FragmentUtils.OnShieldListener mOnShieldListener = new FragmentUtils.OnShieldListener() {
                @Override
                public void onSuccess(boolean shielded) {
                    // Posts the new shield state for this user to EventBus subscribers and keeps
                    // isShield in step so refresh shows the current state.
                    isShield = shielded;
                    EventBus.getDefault().post(new ShiedStateEvent(mId, shielded));

                    // Only a successful shield is logged; unshielding posts the event but logs
                    // nothing.
                    if (shielded) {
                        statisticsClick("ev_user_details_unwatch_he_created_success");
                    }
                }

                @Override
                public void onFail(boolean shielded) {
                    // The switch is set to the opposite of the flag passed in, so a failed shield
                    // (true) returns it to off and a failed unshield returns it to on; isShield is
                    // left as it was.
                    shieldSC.setChecked(!shielded);
                }
            };
}
