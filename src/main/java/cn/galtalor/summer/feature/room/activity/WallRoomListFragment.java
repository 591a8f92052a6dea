/*
 * Shows a lazily loaded, paged list of voice rooms with pull-to-refresh and scroll-to-load-more.
 * Every full reload goes through onRefresh: first display, RoomRefreshEvent, goTop, refreshData
 * and the empty-state click. onRefresh resets offset to 0 before calling getBoard, while load-more
 * calls getBoard with the current offset. getBoard's success callback replaces the adapter list
 * when offset is 0, appends otherwise, and then advances offset by the number of rooms received.
 * Tapping a room either joins it on the server and opens RoomActivity, or posts CLOSE_ROOM over
 * RxBus when the floating room is running on another channel. initView uses the three view fields,
 * which the view binding assigns.
 */
package cn.galtalor.summer.feature.room.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.feature.main.presentation.model.RoomRefreshEvent;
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
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WallRoomListFragment extends LazyLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, GoTopAndRefreshFragment, MainItemAdapter.OnItemActionClickListener, StatusAction {
    /**
     * Package-private so WallRoomListFragment_ViewBinding, in the same package, can assign and
     * clear these views directly.
     */
    SummerSwipeRefreshLayout wallSRL;
    RecyclerView wallRV;
    HintLayout hintLayout;
    MainItemAdapter wallAdapter;
    /**
     * Count of rooms already loaded, sent as the paging offset of the next request; 0 means the
     * next result replaces the list instead of extending it.
     */
    private int offset = 0;
    /**
     * Rooms asked for per request; a shorter page is also taken as the last one.
     */
    int pageSize = Const.default_limit_10;

    public static WallRoomListFragment newInstance() {
        WallRoomListFragment fragment = new WallRoomListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RoomRefreshEvent reaches
        // onEventMainThread for the fragment's whole lifetime; this EventBus finds that handler by
        // its method name and runs it on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(RoomRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            // The page-view log is sent each time the list becomes visible, never when it is
            // hidden.
            ThrdStatisticsAPI.submitLog("pv_voice_room_list");
        }
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        wallRV.setLayoutManager(layoutManager);
        // Puts 10dp below every row and also 10dp above the first one, so rows are separated by
        // 10dp and the list has a 10dp top margin; row 0 gets top 10 and bottom 10, row 1 gets top
        // 0 and bottom 10.
        wallRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dip2px = UnitUtils.dip2px(parent.getContext(), 10);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(0, dip2px, 0, dip2px);
                } else {
                    outRect.set(0, 0, 0, dip2px);
                }
            }
        });
        wallSRL.setOnRefreshListener(this);
        wallAdapter = new MainItemAdapter(getContext());
        wallRV.setAdapter(wallAdapter);
        wallAdapter.setOnItemActionClickListener(this);
        // Load-more deliberately skips onRefresh, so offset is kept and the next page follows the
        // rooms already shown.
        wallSRL.setOnScrollToLoadMoreListener(refreshLayout -> getBoard());
        wallSRL.setEnableLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void goTop() {
        if (wallRV == null) return;
        LinearLayoutManager manager = (LinearLayoutManager) wallRV.getLayoutManager();
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        // When the list is far down, it first jumps to row 5 so the smooth scroll animates through
        // at most five rows; from row 40 it jumps to 5, then glides to 0.
        if (firstVisiblePosition > 5) {
            wallRV.scrollToPosition(5);
        }
        wallRV.smoothScrollToPosition(0);
        onRefresh();
    }

    public void getBoard() {
        new GetRoomListRoomCase(new RoomModel()).execute(new RoomReq(pageSize, offset), new UseCase.UseCaseCallback<List<RoomBean>>() {

            @Override
            public void onSuccess(List<RoomBean> result) {
                // Both indicators are stopped because the same callback serves a refresh and a
                // load-more, and it cannot tell which one started it.
                wallSRL.finishRefresh();
                wallSRL.finishLoadMore();
                // The empty hint only appears for the first page. An empty later page falls
                // through: it marks no more data, appends nothing and leaves offset unchanged.
                if (offset == 0 && result.size() <= 0) {
                    showEmpty("暂无在线语音房", onErrerClickListener);
                    return;
                }
                showComplete();
                // A short page ends paging; with a page size of 10, receiving 7 rooms turns
                // load-more off until onRefresh clears the flag.
                if (result.size() < pageSize) {
                    wallSRL.setNoMoreData(true);
                }
                if (offset == 0) {
                    wallAdapter.setBeans(result);
                } else {
                    wallAdapter.addBeans(result);
                }
                // After two full pages of 10, offset is 20, so the next request starts at the
                // twenty-first room.
                offset += result.size();
            }

            @Override
            public void onError(CodeMessageResp error) {
                wallSRL.finishRefresh();
                wallSRL.finishLoadMore();
                // offset is left unchanged on error, so the next load-more asks for the same page
                // again.
                ToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    public void onRefresh() {
        // offset must be 0 before getBoard runs so the result replaces the list; clearing
        // no-more-data re-enables load-more after an earlier short page.
        offset = 0;
        wallSRL.setNoMoreData(false);
        wallSRL.setRefreshing(true);
        getBoard();
    }

    /**
     * Handed to showEmpty; a click hides the hint and reloads from the first page.
     */
    private View.OnClickListener onErrerClickListener = v -> {
        showComplete();
        onRefresh();
    };

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemClick(RoomBean bean) {
        joinRoom(bean.getId());
        ThrdStatisticsAPI.submitLog("ev_voice_room_list_click_item");
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_list;
    }

    /**
     * If the floating room service is running and the user picks a different channel, the join is
     * handed over as RxBus CLOSE_ROOM. When the user's id equals getHomeownersId(), a confirm
     * dialog comes first. Otherwise the join goes to the server.
     */
    private void joinRoom(final String id) {
        if (AppUtils.isServiceRunnig(getContext(), MyFloatRoom.class.getName()) && !TextUtils.equals(id, RTCManager.ins().getCurrentChannel())) {
            if (TextUtils.equals(SummerKeeper.readUser().getId(), RTCManager.ins().getHomeownersId())) {
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.show(getString(R.string.sure_to_join_room), getString(R.string.join_new_room), getString(R.string.confirm), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // In this branch only the room id is posted; no server join or
                        // RoomActivity start happens here.
                        RxBus.getDefault().post(new Event<String>(EventCodes.CLOSE_ROOM, id));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; nothing is posted and the current room
                        // stays.
                        dialog.dismiss();
                    }
                });
            } else {
                RxBus.getDefault().post(new Event<String>(EventCodes.CLOSE_ROOM, id));
            }
        } else {
            postJoinRoom(id);
        }
    }

    /**
     * RoomActivity is opened only after the server accepts the join; on failure the user just sees
     * the error toast.
     */
    private void postJoinRoom(String room_id) {
        new JoinRoomCase(new RoomModel()).execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {

            @Override
            public void onSuccess(RoomBean v) {
                RoomActivity.show(getContext(), room_id);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

}
