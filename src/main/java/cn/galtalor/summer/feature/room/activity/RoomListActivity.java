/*
 * Lists the online voice rooms page by page and lets the user create a room or join one. Each time
 * the activity resumes, and on every pull-to-refresh, the list reloads from offset 0; load-more
 * appends the next page of 20. Tapping a room calls joinRoom. That method first checks whether a
 * floating background room is running for a different channel. If not, it joins through
 * JoinRoomCase and then opens RoomActivity; if so, it posts a CLOSE_ROOM event carrying the new
 * room id, and asks for confirmation first when the current user is that room's owner.
 */
package cn.galtalor.summer.feature.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityRoomListBinding;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.MainItemAdapter;
import cn.galtalor.summer.feature.room.domain.GetRoomListRoomCase;
import cn.galtalor.summer.feature.room.domain.JoinRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.StatusAction;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class RoomListActivity extends LuckyMVVMActivity<ActivityRoomListBinding> implements View.OnClickListener, StatusAction, MainItemAdapter.OnItemActionClickListener {

    private MainItemAdapter adapter;
    /**
     * Page size; offset counts the rooms loaded so far and is the start index of the next request.
     */
    private int limit = 20;
    private int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_list;
    }

    @Override
    protected void initView() {
        viewDataBinding.setOnClickListener(this);
        // Pull-to-refresh restarts paging from the first page.
        viewDataBinding.srl.setOnRefreshListener((LuckySwipeRefreshLayout.OnRefreshListener) refreshLayout -> {
            onRefresh();
        });


        // Load-more fetches the page that starts at the current offset, so repeated scrolls step
        // through the list.
        viewDataBinding.srl.setOnScrollToLoadMoreListener(layout -> {
            getRoomsData();
        });

    }

    /**
     * Reloads every time the page comes back to the foreground, its first appearance included, so
     * the room list does not go stale after leaving a room.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void initData() {
        adapter = new MainItemAdapter(this);
        adapter.setOnItemActionClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.recyclerview.setLayoutManager(layoutManager);
        viewDataBinding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of spacing. The first item gets it above and below and every other
                // item only below, so the rows are 10dp apart and the list starts 10dp down.
                int dividerHeight = UnitUtils.dip2px(parent.getContext(), 10);
                int itemPosition = parent.getChildLayoutPosition(view);
                if (itemPosition == 0) {
                    outRect.set(0, dividerHeight, 0, dividerHeight);
                } else {
                    outRect.set(0, 0, 0, dividerHeight);
                }
            }
        });
        viewDataBinding.recyclerview.setAdapter(adapter);
    }

    /**
     * Resets paging and re-enables load-more before fetching the first page.
     */
    private void onRefresh() {
        offset = 0;
        viewDataBinding.srl.setNoMoreData(false);
        getRoomsData();
    }

    private void getRoomsData() {
        new GetRoomListRoomCase(new RoomModel()).execute(new RoomReq(limit, offset), new UseCase.UseCaseCallback<List<RoomBean>>() {
            @Override
            public void onSuccess(List<RoomBean> roomBeanList) {
                viewDataBinding.srl.finishRefresh();
                viewDataBinding.srl.finishLoadMore();

                // When the first page is empty the "no online voice rooms" hint appears and the
                // method returns early, so the adapter contents and offset stay as they were.
                if (offset == 0 && roomBeanList.size() <= 0) {
                    showEmpty("暂无在线语音房", onErrerClickListener);
                    return;
                } else {
                    showComplete();
                }
                // A page shorter than 20 ends load-more. For example, pages of 20 and then 5 leave
                // the offset at 25 with no more data.
                if (roomBeanList.size() < limit) {
                    viewDataBinding.srl.setNoMoreData(true);
                }
                // A first page replaces the rows, and any later page is appended to them.
                if (offset == 0) {
                    adapter.setBeans(roomBeanList);
                } else {
                    adapter.addBeans(roomBeanList);
                }
                offset += roomBeanList.size();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                // Both the refresh and load-more indicators are stopped on failure. Offset is not
                // advanced, so the next load-more asks for the same page again.
                viewDataBinding.srl.finishRefresh();
                viewDataBinding.srl.finishLoadMore();
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Retry action for the empty hint: it hides the hint and reloads from the first page.
     */
    private View.OnClickListener onErrerClickListener = view -> {
        showComplete();
        onRefresh();
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The create-room entry opens CreateRoomActivity; other clicked ids fall through the
            // switch with no action.
            case R.id.fl_create_room:
                CreateRoomActivity.show(this);
                break;
        }
    }

    /**
     * Launches the room list from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RoomListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public HintLayout getHintLayout() {
        return viewDataBinding.hintLayout;
    }

    @Override
    public void onItemClick(RoomBean roomBean) {
        joinRoom(roomBean.getId());
    }

    private void joinRoom(String roomId) {
        // The first branch is taken when the MyFloatRoom service is running and the tapped room is
        // not RTCManager's current channel; it falls through to the close handling below. In every
        // other case the app joins directly and returns.
        if (AppUtils.isServiceRunnig(this, MyFloatRoom.class.getName()) && !TextUtils.equals(roomId, RTCManager.ins().getCurrentChannel())) {//有背景房且不同房

        } else {
            postJoinRoom(roomId);
            return;
        }

        // When the logged-in user's id matches the current room's owner id, a confirm dialog must
        // be accepted before CLOSE_ROOM is posted. Cancelling only dismisses the dialog.
        if (TextUtils.equals(SummerKeeper.readUser().getId(), RTCManager.ins().getHomeownersId())) {//是房主，最小化当前房
            CustomDialog dialog = new CustomDialog(RoomListActivity.this);
            dialog.show(getString(R.string.sure_to_join_room), getString(R.string.join_new_room), getString(R.string.confirm), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    RxBus.getDefault().post(new Event(EventCodes.CLOSE_ROOM, roomId));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // A user who is not the owner gets no prompt, and the CLOSE_ROOM event carrying the
            // new room id is posted at once.
            RxBus.getDefault().post(new Event(EventCodes.CLOSE_ROOM, roomId));
        }


    }

    private void postJoinRoom(String roomId) {
        // RoomActivity opens only after the server accepts the join; on failure the server message
        // is shown and the user stays on the list.
        new JoinRoomCase(new RoomModel()).execute(new RoomReq(roomId), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                RoomActivity.show(RoomListActivity.this, roomId);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

}
