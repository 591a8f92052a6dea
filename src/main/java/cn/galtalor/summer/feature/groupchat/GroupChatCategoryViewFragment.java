/*
 * Lists group chats near the current user for one category, with pull-to-refresh and pages of 20.
 * refresh requests a location, resets offset to 0 and calls getNearbies. The load-more listener
 * adds 20 to offset and calls getNearbies as well. Each request takes a sequence number, and a
 * response whose number is no longer the latest is dropped, so a slow older page cannot overwrite
 * newer results. Group events received through EventBus remove or update rows in the adapter while
 * the fragment lives.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.feature.groupchat.domain.GetNearbyGroupsUseCase;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupChatCategoryViewFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    public static GroupChatCategoryViewFragment newInstance() {
        GroupChatCategoryViewFragment fragment = new GroupChatCategoryViewFragment();

        return fragment;
    }

    List<GroupChat> items;
    RecyclerView rv;
    SummerSwipeRefreshLayout srl;
    /**
     * Shown whenever items is empty after a response, including after a failed one.
     */
    View emptyView;

    GroupChatGroupAdapter mAdapter;


    /**
     * Start index of the most recently requested page, always a multiple of 20. Zero means the
     * first page, which replaces the list instead of appending to it.
     */
    int offset = 0;
    /**
     * Incremented by every getNearbies call. Only the callback holding the current value may touch
     * the list or the spinner.
     */
    private int requestSeq;

    ChatGroupCategory category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the event handlers to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
        // Read here because getNearbies sends category.id with every request.
        category = (ChatGroupCategory) getArguments().getSerializable(GroupChatCategoriesMainActivity.extra_category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        srl.setOnRefreshListener(this);
        // The adapter shares the items list, so changing items and then calling
        // notifyDataSetChanged updates the rows.
        mAdapter = new GroupChatGroupAdapter(this, items, rv, null);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // The step of 20 matches the full-page check in onNearbiesGeted, so offsets go 0,
                // 20, 40 as pages arrive.
                offset += 20;
                getNearbies();
            }
        });
        refresh();
    }

    private void getNearbies() {
        // If load-more starts request 4 and a refresh then starts request 5, the reply to 4 finds
        // seq 4 != 5 and is ignored.
        final int seq = ++requestSeq;
        // The coordinates come from the stored current user, not from the location delivered to
        // refresh's callback.
        User me = SummerApplication.getInstance().getCurrentUser();
        GetNearbyGroupsUseCase useCase = new GetNearbyGroupsUseCase(new NearbyRepo());
        useCase.execute(new GetNearbyChatReq(me.getLat(), me.getLng(), offset, category.id), new UseCase.UseCaseCallback<List<GroupChat>>() {
            @Override
            public void onSuccess(List<GroupChat> data) {
                if (seq != requestSeq) return;
                srl.setRefreshing(false);
                onNearbiesGeted(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if (seq != requestSeq) return;
                srl.setRefreshing(false);
                // On error, a load-more offset steps back and paging opens again, so the same page
                // is requested again. Null keeps the current items. Only the empty view is updated.
                if (offset > 0) {
                    offset -= 20;
                }
                mAdapter.setLoaded(false);
                onNearbiesGeted(null);
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onNearbiesGeted(List<GroupChat> data) {
        if (data != null) {
            // A short page means nothing more to fetch. Fewer than 20 items, including 0, marks
            // loading finished so load-more stops. Exactly 20 keeps paging open.
            if (data.size() < 20) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
            // An offset of 0 is a refresh and replaces the list. Any other offset appends the
            // page.
            if (offset == 0) {
                items.clear();
                items.addAll(data);
            } else {
                items.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }

        // This also runs for a null result, so the empty view always matches the current items.
        if (items == null || items.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        srl.setRefreshing(true);
        // The cast requires the fragment to be attached to an Activity context.
        LocationManager.getInstance().requestLocation((Activity)getContext(), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // With a null location the spinner is turned off, yet the first-page request still
                // runs, and its callback clears the spinner again.
                if (aMapLocation == null) {
                    srl.setRefreshing(false);
                }
                offset = 0;
                getNearbies();
            }
        });
    }

    /**
     * Removes a destroyed group by id if the adapter holds it. mAdapter is null until initView
     * runs, hence the check.
     */
    public void onEventMainThread(DestroyGroupChatEvent event) {
        if (mAdapter != null) {
            mAdapter.removeItemIfContain(event.groupId);
        }
    }

    public void onEventMainThread(GroupChatEvent event) {
        // Only groupType 1 events apply to this list. EVENT_DELETE removes the group, and any
        // other type updates it.
        if (event.groupType != 1) {
            return;
        }
        if (event.eventType == GroupChatEvent.EVENT_DELETE) {
            if (mAdapter != null) mAdapter.deleteItem(event.groupChat);
        } else {
            if (mAdapter != null) mAdapter.updateItem(event.groupChat);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // GroupChatDetailActivity's fragment start path uses its type as the request code, so
            // a detail screen of type 1 that returns RESULT_OK reloads this list from the first
            // page.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_category_view;
    }
}
