/*
 * Shows a room's listeners in a paged four-column grid. room_id and is_moderator come from the
 * intent that show() builds. Data loads through GetListenerListRoomCase in pages of 30.
 * Pull-to-refresh resets the offset to 0, and load-more appends from the current offset. Tapping a
 * listener opens RoomUserDetialActivity, passing on the moderator flag.
 */
package cn.galtalor.summer.feature.room.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityRoomListenerBinding;
import cn.galtalor.summer.feature.room.adapter.RoomListenerAdapter;
import cn.galtalor.summer.feature.room.domain.GetListenerListRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.StatusAction;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

/**
 * 房间听众列表
 */

public class RoomListenerListActivity extends LuckyMVVMActivity<ActivityRoomListenerBinding> implements StatusAction, RoomListenerAdapter.OnItemActionClickListener {

    private RoomListenerAdapter adapter;
    private String room_id;
    /**
     * Read from the intent; when the extra is absent it defaults to false, and it decides the
     * moderator argument passed to the user-detail page.
     */
    private boolean is_moderator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_listener;
    }

    @Override
    public void initView() {
        room_id = getIntent().getStringExtra("room_id");
        is_moderator = getIntent().getBooleanExtra("is_moderator", false);
        // Four listeners per row.
        viewDataBinding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RoomListenerAdapter(this);
        viewDataBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemActionClickListener(this);
        // Pull-to-refresh restarts paging from the first page.
        viewDataBinding.srl.setOnRefreshListener((LuckySwipeRefreshLayout.OnRefreshListener) refreshLayout -> {
            onRefresh();
        });
        // Load-more fetches the page that starts at the current offset.
        viewDataBinding.srl.setOnScrollToLoadMoreListener(layout -> {
            getData();
        });
    }

    /**
     * Page size of 30; offset counts the listeners loaded so far.
     */
    private int limit = 30;
    private int offset = 0;

    private void getData() {
        // Requests limit listeners of room_id starting at offset.
        new GetListenerListRoomCase(new RoomModel()).execute(new RoomReq(room_id, limit, offset), new UseCase.UseCaseCallback<List<RoomBean>>() {
            @Override
            public void onSuccess(List<RoomBean> roomBeanList) {
                viewDataBinding.srl.finishRefresh();
                viewDataBinding.srl.finishLoadMore();
                // The empty hint appears only for an empty first page. The adapter is still reset
                // to that empty list afterwards.
                if (offset == 0 && roomBeanList.size() <= 0) {
                    showEmpty("", onErrerClickListener);
                } else {
                    showComplete();
                }
                // A page shorter than 30 disables load-more. For example, 30 and then 12 rows
                // leave the offset at 42.
                if (roomBeanList.size() < limit) {
                    viewDataBinding.srl.setNoMoreData(true);
                }
                if (offset == 0) {
                    adapter.setBeans(roomBeanList);
                } else {
                    adapter.addBeans(roomBeanList);
                }
                // The offset advances by the rows actually received, so the next request starts
                // right after them.
                offset += roomBeanList.size();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                // On failure the offset does not change, so the next load-more retries the same
                // page.
                viewDataBinding.srl.finishRefresh();
                viewDataBinding.srl.finishLoadMore();
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Resets paging and re-enables load-more before fetching the first page.
     */
    private void onRefresh() {
        offset = 0;
        viewDataBinding.srl.setNoMoreData(false);
        getData();
    }

    @Override
    public void initData() {
        // The first load uses the field's starting offset of 0, so it replaces the adapter
        // contents.
        getData();
    }

    public static void show(Context context, String roomID, boolean is_moderator) {
        Intent intent = new Intent(context, RoomListenerListActivity.class);
        intent.putExtra("room_id", roomID);
        intent.putExtra("is_moderator", is_moderator);
        context.startActivity(intent);
    }

    /**
     * Retry action for the empty hint: it hides the hint and reloads from the first page.
     */
    private View.OnClickListener onErrerClickListener = view -> {
        showComplete();
        onRefresh();
    };

    @Override
    public HintLayout getHintLayout() {
        return viewDataBinding.hintLayout;
    }

    @Override
    public void onItemClick(String userId, String userName) {
        // Opens the user detail page with the title bar height, the user and the room. The third
        // flag is true only for moderators, and the last flag is always false here.
        if (is_moderator) {
            RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), userId, userName, room_id, true, false);
        } else {
            RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), userId, userName, room_id, false, false);
        }

    }
}
