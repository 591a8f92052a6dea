/*
 * Shows the room background images in a two-column grid, marks the one currently chosen, and
 * submits the user's pick for a room. show passes the current background id and the room id as
 * extras, initData reads them and builds the adapter, and every onResume reloads the list. The id
 * and url fields carry the selection: checkData and item taps update them, and submitEditBg sends
 * id and, on success, broadcasts id and url before finishing.
 */
package cn.galtalor.summer.feature.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityRoomBgListBinding;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.RoomBGItemAdapter;
import cn.galtalor.summer.feature.room.domain.EditRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomBGListRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.feature.room.entity.StatusAction;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class RoomBGListActivity extends LuckyMVVMActivity<ActivityRoomBgListBinding> implements StatusAction {
    private RoomBGItemAdapter adapter;
    /**
     * Url of the selected background; stays null until checkData finds an item matching id or the
     * user taps one.
     */
    private String url;
    /**
     * Starts as the current background from the "id" extra and is replaced on each tap; it is the
     * value submitted as voice_room_bg_id.
     */
    private String id;
    private String room_id;

    @Override
    protected void initView() {
        // Pull-to-refresh and scroll-to-load-more both fetch the same full list, since the request
        // carries no page.
        viewDataBinding.srl.setOnRefreshListener((LuckySwipeRefreshLayout.OnRefreshListener) refreshLayout -> onRefresh());
        viewDataBinding.srl.setOnScrollToLoadMoreListener(refreshLayout -> {
            getRoomsData();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen; onCreate has already built the adapter by the
        // time onResume runs.
        onRefresh();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        room_id = getIntent().getStringExtra("room_id");
        adapter = new RoomBGItemAdapter(this, new RoomBGItemAdapter.OnImageSelectListener() {

            @Override
            public void onImageSelect(int position) {

                // Both values come from the adapter's own list, then checkData rewrites every
                // select flag in it so only items matching the new id read "1" before the grid
                // redraws.
                id = adapter.getUserBeans().get(position).getId();
                url = adapter.getUserBeans().get(position).getUrl();

                checkData(adapter.getUserBeans());
                adapter.notifyDataSetChanged();
            }

        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        viewDataBinding.recyclerview.setLayoutManager(gridLayoutManager);

        // Two-column grid: half spacing between columns, full spacing below each row and above the first row
        viewDataBinding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = UnitUtils.dip2px(parent.getContext(), 10);
                if (parent.getChildLayoutPosition(view) == 0) {
                    // With a space of 30 px, item 0 gets 30 above and below and 15 toward its
                    // right-hand neighbour; an odd space such as 25 halves to 12 by integer
                    // division.
                    outRect.set(0, space, space / 2, space);
                } else if (parent.getChildLayoutPosition(view) == 1) {
                    outRect.set(space / 2, space, 0, space);
                } else if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    // Past the first row, even positions sit in the left column of the two-span
                    // grid and odd ones in the right.
                    outRect.set(0, 0, space / 2, space);
                } else {
                    outRect.set(space / 2, 0, 0, space);
                }

            }
        });

        viewDataBinding.recyclerview.setAdapter(adapter);
    }

    private void onRefresh() {
        getRoomsData();
    }

    private void getRoomsData() {
        new GetRoomBGListRoomCase(new RoomModel())
                .execute(new RoomReq(), new UseCase.UseCaseCallback<List<RoomSettingBean>>() {
                    @Override
                    public void onSuccess(List<RoomSettingBean> response) {
                        viewDataBinding.srl.finishRefresh();
                        viewDataBinding.srl.finishLoadMore();

                        // An empty list swaps in the empty hint, whose click hides it and fetches
                        // again, and returns before the adapter is given data.
                        if (response.size() <= 0) {
                            showEmpty("空空如也", onErrerClickListener);
                            return;
                        }
                        showComplete();
                        if (response.size() > 0) {
                            // The whole list arrives in one response, so load-more is switched off
                            // once any items come back.
                            viewDataBinding.srl.setNoMoreData(true);
                        }
                        // Marking before setUserBeans lets the adapter show the current background
                        // as selected and also sets url, so a submit without any tap still sends a
                        // url.
                        checkData(response);
                        adapter.setUserBeans(response);


                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        viewDataBinding.srl.finishRefresh();
                        viewDataBinding.srl.finishLoadMore();
                        ToastUtils.show(error.getMessage());
                    }
                });
    }

    private View.OnClickListener onErrerClickListener = v -> {
        showComplete();
        onRefresh();
    };

    public static void show(Context context, String id, String room_id) {
        Intent intent = new Intent(context, RoomBGListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("room_id", room_id);
        context.startActivity(intent);
    }

    @Override
    public void onRightClick(View view) {
        submitEditBg();
    }

    private void submitEditBg() {
        RoomReq req = new RoomReq();
        req.setVoice_room_bg_id(id);
        req.setRoom_id(room_id);
        new EditRoomCase(new RoomModel())
                .execute(req, new UseCase.UseCaseCallback<RoomBean>() {
                    @Override
                    public void onSuccess(RoomBean response) {
                        RoomSettingBean bean = new RoomSettingBean();
                        bean.setId(id);
                        bean.setUrl(url);
                        // Tells RxBus subscribers of REFRESH_ROOM_BG about the new background
                        // through a RoomSettingBean holding the submitted id and url.
                        RxBus.getDefault().post(new Event<Object>(EventCodes.REFRESH_ROOM_BG, bean));

                        // A voice_house_change_bg room message from the current user, carrying the
                        // new url and id, goes out through RTCManager.
                        RoomMessage message = new RoomMessage("voice_house_change_bg",
                                SummerApplication.getInstance().getCurrentUser().getId(),
                                room_id);
                        message.setBg_url(url);
                        message.setBg_id(id);
                        RTCManager.ins().sendRoomMessage(message);
                        ToastUtils.show(getString(R.string.update_success));
                        // The screen closes only on success; on error it stays open with a toast
                        // so the pick can be sent again.
                        finish();
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        ToastUtils.show(error.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_bg_list;
    }


    @Override
    public HintLayout getHintLayout() {
        return viewDataBinding.hintLayout;
    }

    public void checkData(List<RoomSettingBean> beans) {
        // Matching uses TextUtils.equals, so a null id matches items whose id is null. Example: id
        // "7" over items 3, 7, 9 gives flags "0", "1", "0" and the url of item 7; with no match
        // every flag is "0" and url keeps its old value.
        for (int i = 0; i < beans.size(); i++) {
            if (TextUtils.equals(beans.get(i).getId(), id)) {
                beans.get(i).setSelect("1");
                url = beans.get(i).getUrl();
            } else {
                beans.get(i).setSelect("0");
            }
        }
    }
}
