/*
 * Lists friends or visitors in a paged list with pull-to-refresh, load-more and keyword search,
 * and can also act as a picker that sends a shared item to the chosen friend over chat. initView
 * reads the mode from the arguments and requests the first page. load, onRefresh and searchFriends
 * all go through getFriends, whose callback passes each page to onFriendGeted. That method
 * replaces or extends users, advances offset, toggles the empty view and caches the page in
 * UsersManager. A generation counter makes a refresh or search ignore replies to earlier requests.
 */
package cn.galtalor.summer.feature.main.presentation.view.friend;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.third.sharesdk.ShareToFriendDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, UserAdapter.LoadMoreListener, SummerSwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the list type; TYPE_FRIENDS and TYPE_VISITORS are the values this class
     * uses.
     */
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FRIENDS = 0;
    public static final int TYPE_VISITORS = 1;
    SummerSwipeRefreshLayout friendSRL;
    RecyclerView friendRV;
    RelativeLayout loadEmptyRL;
    private int type = TYPE_FRIENDS;
    /**
     * Set from the isSelectFriend argument; when true, a tap shares shareInfo with the tapped user
     * instead of opening their profile.
     */
    private boolean isSelectFriend = false;
    UserAdapter userAdapter;
    /**
     * Start of the next page, equal to users.size() after each reply; 0 makes the next reply
     * replace the list.
     */
    int offset;
    List<User> users = new ArrayList<>();

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_friend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the defaults stay: friends list, no sharing, shareInfo null.
            type = getArguments().getInt(KEY_TYPE);
            isSelectFriend = getArguments().getBoolean("isSelectFriend");
            if (isSelectFriend) {
                shareInfo = (ShareInfo) getArguments().getSerializable("shareInfo");
            }
        }
        friendRV.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new UserAdapter(users, friendRV);
        userAdapter.setItemClickedListener(this);
        userAdapter.setLoadMoreListener(this);
        friendRV.setAdapter(userAdapter);
        friendSRL.setOnRefreshListener(this);
        getFriends(type, offset, null);
    }

    /**
     * Kept so load-more and pull-to-refresh repeat the current search; null until searchFriends is
     * called.
     */
    private String searchKey;
    /**
     * Incremented by onRefresh, and so by searchFriends; callbacks compare it with the value
     * captured when their request began.
     */
    private int requestGeneration;

    private void getFriends(int type, int offset, String searchKey) {
        final int generation = requestGeneration;
        friendSRL.setRefreshing(true);
        new GetFriendsUseCase(new UserRepo()).execute(new FriendReq(type, searchKey, new PageReq(20, offset)), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                if (generation != requestGeneration) {
                    return;
                }
                friendSRL.setRefreshing(false);
                onFriendGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (generation != requestGeneration) {
                    return;
                }
                friendSRL.setRefreshing(false);
                ToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type == TYPE_VISITORS) {
            // Only the visitors list records the current user's visitor count as the last one
            // shown.
            SummerKeeper.writeLastShownVisitorsNum(SummerApplication.getInstance().getCurrentUser().getVisitors_count());
        }
    }

    private void onFriendGeted(List<User> data) {
        // onRefresh resets offset before requesting, so a refresh or new search drops the previous
        // rows.
        if(offset == 0) {
            users.clear();
        }
        // Example: a full page of 20 at offset 0 leaves load-more on and offset 20; a following
        // page of 5 turns it off and offset becomes 25.
        if (null == data || data.isEmpty()) {
            userAdapter.setLoaded(true);
        }else if (data.size() < 20) {
            // a short page means there is nothing more to load
            userAdapter.setLoaded(true);
        } else {
            userAdapter.setLoaded(false);
        }
        if (null != data) {
            users.addAll(data);
        }
        offset = users.size();
        userAdapter.notifyDataSetChanged();
        if (users == null || users.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            friendSRL.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            friendSRL.setVisibility(View.VISIBLE);
        }
        if (null !=data) {
            // Only the newly received page goes to the cache, not the whole list.
            UsersManager.getInstance().cacheFriends(data);
        }
    }

    @Override
    public void onItemClicked(final User user) {
        if (isSelectFriend) {
            String msg;
            // Gender value 2 selects one confirmation text, any other value the other.
            if (2 == user.getGender()) {
                msg = "确定要分享给她吗？";
            } else {
                msg = "确定要分享给他吗？";
            }
            ShareToFriendDialogFragment fragment = ShareToFriendDialogFragment.newInstance(msg);
            fragment.setConfirmListener(new ShareToFriendDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    sendMessageTo(user);
                    ToastUtils.show("已发送");
                    getActivity().finish();
                }
            });
            fragment.show(getFragmentManager(), "share_confirm_dialog");
        } else {
            OtherActivity.startSelf(getContext(), user.getId(), "好友", "其它");
        }
    }

    private ShareInfo shareInfo;

    private void sendMessageTo(User user) {
        // Without shareInfo nothing is sent, though the confirm handler still shows its toast and
        // closes the activity.
        if (shareInfo != null) {
            String content = shareInfo.getTitle();
            // The title is preferred as message text, falling back to the content.
            if (TextUtils.isEmpty(content)) {
                content = shareInfo.getContent();
            }
            EMMessage emMessage = null;
            // An image message is sent only when title and content are both empty and a local logo
            // path exists; otherwise a text message carries the share target, sender id, avatar
            // and content as attributes.
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(shareInfo.getLogoLocalPath())) {
                emMessage = EMMessage.createImageSendMessage(shareInfo.getLogoLocalPath(), true, user.getIm_id());
            } else {
                emMessage = EMMessage.createTxtSendMessage(content, user.getIm_id());
                emMessage.setAttribute("target_type", "Share");
                emMessage.setAttribute("target_id", shareInfo.targetId);
                emMessage.setAttribute("target_sub_type", shareInfo.targetType);
                emMessage.setAttribute("user_id", SummerApplication.getInstance().getCurrentUser().getId());
                emMessage.setAttribute("avatar", SummerApplication.getInstance().getCurrentUser().getAvatar());
                emMessage.setAttribute("content", shareInfo.getContent());
            }
            EMClient.getInstance().chatManager().sendMessage(emMessage);
        }
    }

    @Override
    public void load() {
        getFriends(type, offset, searchKey);
    }

    @Override
    public void onRefresh() {
        requestGeneration++;
        offset = 0;
        getFriends(type, offset, searchKey);
    }

    public void searchFriends(String key) {
        searchKey = key;
        // onRefresh then bumps the generation, resets offset and requests page one with the new
        // key.
        friendSRL.setRefreshing(true);
        onRefresh();
    }
}
