/*
 * Shows the current user's friends in a bottom-anchored dialog window so that up to 8 of them can
 * be picked and invited into a room. The room id arrives as an intent extra from show(). Friends
 * load in pages through GetFriendsUseCase, and each later page is appended as the grid scrolls.
 * Tapping a cell flips the user's is_select flag and keeps the ids list in step with it. The
 * invite button sends room_id and ids through InviteJoinRoomCase and closes the dialog when that
 * succeeds.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.databinding.ActivityRoomInviteBinding;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendReq;
import cn.galtalor.summer.feature.room.adapter.BaseAdapter;
import cn.galtalor.summer.feature.room.adapter.RoomInviteAdapter;
import cn.galtalor.summer.feature.room.domain.InviteJoinRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.StatusAction;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间邀请列表页
 */
public class RoomInviteActivity extends BaseDialogActivity<ActivityRoomInviteBinding> implements View.OnClickListener, StatusAction {
    /**
     * Room id read from the "room_id" extra in initView; it is sent with every invite request.
     */
    private String room_id;
    private RoomInviteAdapter adapter;

    /**
     * Paging state: limit is the full-page size, and offset counts the friends already loaded, so
     * it is the start of the next request.
     */
    private int limit = 20;
    private int offset = 0;
    /**
     * Ids of the friends currently selected; it is capped at 8 and mirrors the users whose
     * is_select flag is true.
     */
    private ArrayList<String> ids = new ArrayList<>();

    @Override
    public void initView() {
        room_id = getIntent().getStringExtra("room_id");
        // Resizes the activity window into a sheet that spans the whole screen width and sits
        // against the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = ScreenUtil.getInstance(RoomInviteActivity.this).getScreenWidth();
        // The height is the pixel value of 378dp plus the pixel value of 60dp, so it equals 438dp
        // at any screen density.
        params.height = DensityUtil.dip2px(RoomInviteActivity.this, 378.0F) + DensityUtil.dip2px(RoomInviteActivity.this, 60.0F);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


    @Override
    public void initData() {
        viewDataBinding.setOnClickListener(this);
        viewDataBinding.recyclerViewInvite.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RoomInviteAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Looks up the tapped user by adapter position and ignores a null entry, so a null
                // row never touches ids.
                User user = adapter.getBeans().get(position);
                if (user == null) {
                    return;
                }

                // Deselecting is always allowed, but selecting is allowed only while fewer than 8
                // ids are held. For example, with 8 selected, tapping a selected friend drops the
                // count to 7, while tapping an unselected friend only shows the limit toast.
                if (user.isIs_select() || ids.size() < 8) {
                    if (user.isIs_select()) {
                        ids.remove(user.getId());
                    } else {
                        ids.add(user.getId());
                    }
                    // The flag flips after ids has changed, and the full data-set refresh redraws
                    // the selection state on every cell.
                    user.setIs_select(!user.isIs_select());
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show("最多只能选8个");
                }

            }
        });
        viewDataBinding.recyclerViewInvite.setAdapter(adapter);
        // Pull-to-refresh is off, so more data arrives only through load-more on scroll, which
        // continues from the current offset.
        viewDataBinding.srlInvite.setEnableRefresh(false);
        viewDataBinding.srlInvite.setEnableLoadMore(true);
        viewDataBinding.srlInvite.setEnableOverScrollBounce(true);
        viewDataBinding.srlInvite.setEnableOverScrollDrag(true);
        viewDataBinding.srlInvite.setOnScrollToLoadMoreListener(layout -> {
            getInvites();
        });
        // Starts from the first page once the list and adapter are wired up.
        onRefresh();
    }

    /**
     * Resets paging to the first page and clears any earlier no-more-data state so that load-more
     * works again.
     */
    private void onRefresh() {
        offset = 0;
        viewDataBinding.srlInvite.setNoMoreData(false);
        getInvites();
    }

    /**
     * Opens the invite dialog for roomId with the custom enter animation; finish() uses the same
     * animation pair when the dialog closes.
     */
    public static void show(Activity activity, String roomId) {
        Intent intent = new Intent(activity, RoomInviteActivity.class);
        intent.putExtra("room_id", roomId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_room_invite;
    }

    @Override
    public void onClick(View view) {
        // Only the invite button is handled here; clicks on other views are ignored.
        if (view.getId() == R.id.tv_invite) {
            postInvite();
        }
    }

    /**
     * Retry action for the empty hint: it hides the hint and reloads from the first page.
     */
    private View.OnClickListener onErrerClickListener = view -> {
        showComplete();
        onRefresh();
    };

    private void postInvite() {
        // Blocks an empty invite with a prompt to choose friends, so no request is sent.
        if (ids.size() == 0) {
            ToastUtils.show("请选择你要邀请的好友");
            return;
        }
        // When the invite succeeds the dialog closes. When it fails only the server message is
        // shown, so the selection stays in place for another attempt.
        new InviteJoinRoomCase(new RoomModel()).execute(new RoomReq(room_id, ids), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                ToastUtils.show("邀请成功");
                finish();

            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    private void getInvites() {
        // Requests 20 friends starting at the current offset.
        new GetFriendsUseCase(new UserRepo()).execute(new FriendReq(0, null, new PageReq(20, offset)), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> userList) {
                viewDataBinding.srlInvite.finishRefresh(2000);
                viewDataBinding.srlInvite.finishLoadMore();
                // The empty hint appears only when the first page comes back with no rows. The
                // code still goes on to set the adapter and offset afterwards.
                if (offset == 0 && userList.size() <= 0) {
                    showEmpty("", onErrerClickListener);
                } else {
                    showComplete();
                }

                // A page shorter than limit marks the end of the list. For example, 20 and then 7
                // rows give an offset of 27 and disable load-more.
                if (userList.size() < limit) {
                    viewDataBinding.srlInvite.setNoMoreData(true);
                }
                // Offset 0 means a fresh load, so the rows replace the adapter contents; any later
                // page is appended instead.
                if (offset == 0) {
                    adapter.setBeans(userList);
                } else {
                    adapter.addBeans(userList);
                }
                offset += userList.size();
                if (userList != null) {
                    // Hands the fetched page to the UsersManager friend cache.
                    UsersManager.getInstance().cacheFriends(userList);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                // On failure the offset does not change, so the next load-more retries the same
                // page.
                viewDataBinding.srlInvite.finishLoadMore();
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return viewDataBinding.hintLayoutInvite;
    }
}
