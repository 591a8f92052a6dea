/*
 * Shows a paged, swipe-to-refresh list of group chats. When an "id" argument is present it lists
 * the groups that user has joined; otherwise it lists groups near the current user and also loads
 * chat-group categories for the adapter. refresh resets the offset to 0 and asks for the first
 * page, and the adapter's load-more callback asks for later pages in steps of 20. onNearbiesGeted
 * merges each reply into the list the adapter was built with, and a request counter drops replies
 * that a newer request has superseded. EventBus events remove or update entries, and a successful
 * return from the create screen (request code 1) refreshes the list.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.groupchat.domain.GetChatGroupCategoryUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetNearbyGroupsUseCase;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetUserJoinedGroupChatsUseCase;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupChatGroupFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.create_tv)
    TextView createTV;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;
    @BindView(R.id.search_ll)
    View searchLL;
    GroupChatGroupAdapter mAdapter;
    /**
     * The same list object is passed to the adapter's constructor, and this class only changes it
     * in place with clear and addAll.
     */
    List<GroupChat> items;
    private String userId;
    /**
     * Each getNearbies call increments this, and each callback keeps the value it started with. If
     * a refresh starts while a load-more is pending, the load-more reply no longer matches and is
     * ignored.
     */
    private int requestSeq;

    /**
     * Start index of the next page, always a multiple of 20, matching the page size tested in
     * onNearbiesGeted.
     */
    int offset = 0;
    /**
     * Shared with the adapter like items and refilled in place by getCategories.
     */
    List<ChatGroupCategory> categories;

    public static GroupChatGroupFragment newInstance() {
        return new GroupChatGroupFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before initView creates the adapter, which is why the event
        // handlers below check mAdapter for null.
        EventBus.getDefault().register(this);
        // Without an "id" the fragment works in nearby mode; newInstance sets no arguments, so it
        // always yields that mode.
        if (getArguments() != null) {
            userId = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_chat;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Both lists must exist before the adapter is built with them below.
        items = new ArrayList<>();
        categories = new ArrayList<>();
        createTV.setText("立即创建群组");
        createTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks before refreshing.
                CreateGroupChatMainActivity.startCreate(GroupChatGroupFragment.this, 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        srl.setOnRefreshListener(this);
        mAdapter = new GroupChatGroupAdapter(this, items, rv, categories);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // The offset moves before the request and steps back if the request fails.
                offset += 20;
                getNearbies();
            }
        });
        // Create and search are shown only in nearby mode. INVISIBLE keeps the create button's
        // space in the layout, while GONE removes the search bar entirely.
        if(TextUtils.isEmpty(userId)) {
            createTV.setVisibility(View.VISIBLE);
            searchLL.setVisibility(View.VISIBLE);
        } else {
            createTV.setVisibility(View.INVISIBLE);
            searchLL.setVisibility(View.GONE);
        }
        // Starts the first load as soon as the view is ready.
        refresh();
    }

    @OnClick(R.id.search_ll)
    public void onSearchClicked() {
        SearchActivity.startSearch(getContext(), "group");
    }

    /**
     * Loads the page at the current offset from the source that matches the mode. Both branches
     * end the same way: they stop the spinner and pass the list to onNearbiesGeted, or pass null
     * on error and also show a toast.
     */
    private void getNearbies() {
        // The sequence number is taken before dispatch, so any older request still in flight
        // becomes stale.
        final int seq = ++requestSeq;
        if (!TextUtils.isEmpty(userId)) {
            GetUserJoinedGroupChatsUseCase useCase = new GetUserJoinedGroupChatsUseCase(new UsersRepo());
            useCase.execute(new IdPageReq(userId, offset), new UseCase.UseCaseCallback<List<GroupChat>>() {
                @Override
                public void onSuccess(List<GroupChat> response) {
                    if (seq != requestSeq) return;
                    srl.setRefreshing(false);
                    onNearbiesGeted(response);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    if (seq != requestSeq) return;
                    srl.setRefreshing(false);
                    onNearbiesGeted(null);
                    showErrorToast(response.getMessage());
                }
            });
        } else {
            // Nearby mode reads the latitude and longitude stored on the current user, not the
            // location object delivered to refresh.
            User user = SummerApplication.getInstance().getCurrentUser();
            GetNearbyGroupsUseCase useCase = new GetNearbyGroupsUseCase(new NearbyRepo());
            useCase.execute(new GetNearbyChatReq(user.getLat(), user.getLng(), offset), new UseCase.UseCaseCallback<List<GroupChat>>() {
                @Override
                public void onSuccess(List<GroupChat> response) {
                    if (seq != requestSeq) return;
                    srl.setRefreshing(false);
                    onNearbiesGeted(response);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    if (seq != requestSeq) return;
                    srl.setRefreshing(false);
                    onNearbiesGeted(null);
                    showErrorToast(response.getMessage());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * A null argument marks a failed request. A reply with fewer than 20 items passes true to
     * setLoaded, and a full page of 20 passes false.
     */
    private void onNearbiesGeted(List<GroupChat> items) {
        if (items != null) {
            if (items.size() < 20) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
            // Offset 0 means a refresh, so the list is replaced; a later page is appended.
            if (offset == 0) {
                this.items.clear();
                this.items.addAll(items);
            } else {
                this.items.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // For example, a failed load at offset 40 returns to 20, so the next load-more asks
            // for 40 again. A failure at offset 0 leaves it at 0.
            if (offset > 0) {
                offset -= 20;
            }
            mAdapter.setLoaded(false);
        }
        // The empty view shows whenever the list ends up empty, including after a failed first
        // load.
        if (this.items == null || this.items.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every nearby-mode refresh and replaces the categories in place. An error leaves the
     * previous categories as they were.
     */
    private void getCategories() {
        GetChatGroupCategoryUseCase useCase = new GetChatGroupCategoryUseCase(new ConfigRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ChatGroupCategory>>() {
            @Override
            public void onSuccess(List<ChatGroupCategory> response) {
                if (response != null) {
                    categories.clear();
                    categories.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp response) {

            }
        });
    }

    /**
     * Joined mode skips categories and location and fetches page 0 directly. Nearby mode starts
     * the category fetch, then resets the offset and fetches only inside the location callback.
     * The cast requires the host context to be an Activity.
     */
    private void refresh() {
        srl.setRefreshing(true);
        if (!TextUtils.isEmpty(userId)) {
            offset = 0;
            getNearbies();
            return;
        }
        getCategories();
        LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                // A null location only stops the spinner here; the fetch below still runs from
                // offset 0.
                if (location == null) {
                    srl.setRefreshing(false);
                }
                offset = 0;
                getNearbies();
            }
        });
    }

    public void onEventMainThread(DestroyGroupChatEvent event) {
        if (mAdapter != null) {
            mAdapter.removeItemIfContain(event.groupId);
        }
    }

    public void onEventMainThread(GroupChatEvent event) {
        // Only groupType 1 events apply to this list. EVENT_DELETE removes the group; any other
        // type hands it to updateItem.
        if (event.groupType == 1) {
            if (event.eventType == GroupChatEvent.EVENT_DELETE) {
                if (mAdapter != null) {
                    mAdapter.deleteItem(event.groupChat);
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.updateItem(event.groupChat);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1, used by the create button in initView.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            refresh();
        }
    }
}
