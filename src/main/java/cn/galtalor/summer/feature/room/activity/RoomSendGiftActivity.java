/*
 * Shows a bottom panel for sending a gift to a voice-room member. initData builds the recipient
 * strip, either from the single bean passed in or from RTCManager's member list, and picks a
 * default recipient. getGifts pages through every gift, 30 per request, and then allGiftsLoaded
 * splits the list into six-gift grid pages inside a ViewPager. setSelectedGift marks a single gift
 * as selected. onSubmitClicked validates the recipient and the gift and checks the coin balance,
 * then either sends the gift or opens the coin purchase dialog. A successful send broadcasts a
 * room gift message, reloads the user to pick up the new balance, and closes the panel.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.view.GridViewInScrollViewNoLine;
import cn.galtalor.summer.databinding.ActivityRoomSendGiftBinding;
import cn.galtalor.summer.feature.gift.adapter.GridViewAdapterForRoom;
import cn.galtalor.summer.feature.gift.adapter.ViewPagerAdapter;
import cn.galtalor.summer.feature.gift.domain.GetAllGiftsUseCase;
import cn.galtalor.summer.feature.gift.domain.GiftRepo;
import cn.galtalor.summer.feature.gift.domain.SendGiftUseCase;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.gift.model.SendGiftReq;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.invitefriends.MySummerCoinsActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.RoomSelectPersonAdapter;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;


public class RoomSendGiftActivity extends BaseDialogActivity<ActivityRoomSendGiftBinding> {
    /**
     * Static index of the preselected recipient within the strip. It is reset to 0 in initView and
     * updated in initData, and it can be read from other classes without an instance.
     */
    public static int selectPosition;
    private RoomUserBean bean;
    /**
     * Gifts per grid page; with 3 columns this gives two rows per page. It also sets the request
     * size to 6 * 5 = 30.
     */
    public static int item_grid_num = 6;
    public static int number_columns = 3;
    private Gift selectedGift;

    private List<Gift> dataList = new ArrayList<Gift>();
    private List<GridView> gridList = new ArrayList<>();

    private ViewPagerAdapter mAdapter;

    /**
     * Count of gifts loaded so far, used as the paging offset for the next request.
     */
    private int offset = 0;
    private RoomSelectPersonAdapter selectPersonAdapter;

    /**
     * The current recipient, set from the intent, by the defaulting in initData, or by the
     * adapter's selection callback.
     */
    private String personId, personName;
    private String room_id;

    @Override
    public int initLayout() {
        return R.layout.activity_room_send_gift;
    }

    @Override
    public void initView() {
        selectPosition = 0;
        // Neither show overload here puts a height extra, so when launched through them the panel
        // falls back to 430dp.
        int height = getIntent().getIntExtra("height", 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;

        if (ScreenUtil.getInstance(this).getScreenWidth() != 0) {
            params.width = ScreenUtil.getInstance(this).getScreenWidth();
        }
        if (height != 0) {
            params.height = height;
        } else {
            params.height = DensityUtil.dip2px(this, 430);
        }
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        mAdapter = new ViewPagerAdapter();
        viewDataBinding.viewPager.setAdapter(mAdapter);
        viewDataBinding.indicator.setViewPager(viewDataBinding.viewPager);
    }

    @Override
    public void initData() {
        room_id = getIntent().getStringExtra("room_id");
        personId = getIntent().getStringExtra("user_id");
        bean = (RoomUserBean) getIntent().getSerializableExtra("bean");
        // Loading is asynchronous, so the grids may appear after the recipient setup below has
        // finished.
        getGifts();

        // The lambda parameters shadow the fields, hence the explicit this assignments.
        selectPersonAdapter = new RoomSelectPersonAdapter(this, (personId, personName) -> {
            this.personId = personId;
            this.personName = personName;
            viewDataBinding.tvNick.setText(personName);
            selectPersonAdapter.notifyDataSetChanged();
        });
        viewDataBinding.recyclerSelectSendPerson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewDataBinding.recyclerSelectSendPerson.setAdapter(selectPersonAdapter);

        List<RoomUserBean> beans;
        // With a bean, only that user is offered and preselected; without one, every member from
        // RTCManager is listed.
        if (bean != null) {
            beans = new ArrayList<>();
            beans.add(bean);
            personId = bean.getId();
        } else {
            beans = RTCManager.ins().getBeans();
        }

        List<RoomUserBean> temps = new ArrayList<>();
        // The loop copies every member into temps and records the index and name of the one
        // matching personId.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                    if (!TextUtils.isEmpty(personId) && TextUtils.equals(personId, beans.get(i).getId())) {
                        personId = beans.get(i).getId();
                        personName = beans.get(i).getNickname();
                        selectPosition = i;
                    }
                temps.add(beans.get(i));
            }
            // When no recipient id was given, the first member becomes the default and
            // selectPosition stays 0. An id that matches nobody leaves personName null.
            if (TextUtils.isEmpty(personId)) {
                personId = beans.get(0).getId();
                personName = beans.get(0).getNickname();
            }
            if (temps.size() > 0) selectPersonAdapter.setBeans(temps);
            viewDataBinding.tvNick.setText(personName);
        }

        viewDataBinding.tvSend.setOnClickListener(v -> onSubmitClicked());
        viewDataBinding.llBottomCoins.setOnClickListener(view -> {
            MySummerCoinsActivity.startSelf(RoomSendGiftActivity.this);
        });
        refreshUserCoins();
    }

    private void refreshUserCoins() {
        User user = SummerApplication.getInstance().getCurrentUser();
        // String concatenation turns the numeric balance into text.
        viewDataBinding.tvCoinsNum.setText(user.summer_coins_count + "");
    }

    public static void show(Activity activity, String room_id) {
        Intent intent = new Intent(activity, RoomSendGiftActivity.class);
        intent.putExtra("room_id", room_id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    public static void show(Activity activity, String room_id, RoomUserBean bean) {
        Intent intent = new Intent(activity, RoomSendGiftActivity.class);
        intent.putExtra("room_id", room_id);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    private void getGifts() {
        GiftRepo repo = new GiftRepo();
        // The first call requests 30 gifts at offset 0; every later call continues from the
        // updated offset.
        new GetAllGiftsUseCase(repo).execute(new PageReq(item_grid_num * 5, offset), new UseCase.UseCaseCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> data) {
                // A null page ends loading without building any grids, just as an error does.
                if (data == null) return;
                dataList.addAll(data);
                // Example: a page of 30 sets the offset to 30 and triggers another request, then a
                // page of 12 (fewer than 30) ends loading with 42 gifts. With exactly 60 gifts, a
                // third request returns 0 gifts and ends loading.
                offset = dataList.size();
                if (data.size() < item_grid_num * 5) {
                    allGiftsLoaded();
                } else getGifts();
            }

            @Override
            public void onError(CodeMessageResp t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    private void allGiftsLoaded() {
        // Ceiling division: 42 gifts give 7 pages and 44 give 8, while an empty list gives no
        // pages at all.
        int pageNum = dataList.size() % item_grid_num == 0 ? dataList.size() / item_grid_num : dataList.size() / item_grid_num + 1;
        for (int page = 0; page < pageNum; page++) {
            GridViewInScrollViewNoLine gridView = new GridViewInScrollViewNoLine(this);
            // Each adapter receives the whole list plus its page index, so every grid shares the
            // same Gift objects and their selected flags.
            GridViewAdapterForRoom gridViewAdapter = new GridViewAdapterForRoom(this, dataList, page);
            gridView.setNumColumns(number_columns);
            gridView.setAdapter(gridViewAdapter);
            gridList.add(gridView);
        }
        // The pages are added once, only after the last gift page has arrived.
        mAdapter.add(gridList);
    }

    private Gift getSelectedGift() {
        // Returns the first gift whose selected flag is set, or null when none is.
        for (Gift gift : dataList) {
            if (gift.selected) {
                return gift;
            }
        }
        return null;
    }

    public void setSelectedGift(Gift selectedGift) {
        // Choosing the already-selected gift does nothing. Otherwise the old flag is cleared and
        // the new one set, and every grid is refreshed so the highlight can move across pages.
        if (selectedGift != this.selectedGift) {
            if (this.selectedGift != null) {
                this.selectedGift.selected = false;
            }
            this.selectedGift = selectedGift;
            this.selectedGift.selected = true;

            for (GridView gridView : gridList) {
                ((GridViewAdapterForRoom) gridView.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    public void onSubmitClicked() {
        SendGiftReq entity = new SendGiftReq();
        entity.to_user_id = personId;
        // Blocks an empty recipient and also the logged-in user stored by SummerKeeper.
        if (TextUtils.isEmpty(personId) || TextUtils.equals(personId, SummerKeeper.readUser().getId())) {
            ToastUtils.show("无法给自己送礼物");
            return;
        }

        Gift gift = getSelectedGift();
        if (gift == null) {
            ToastUtils.show("请选择要赠送的礼物");
            return;
        }
        entity.coin_gift_id = gift.id;

        final RoomMessage msg;

        User user = SummerApplication.getInstance().getCurrentUser();
        // The broadcast message is built only when a current user exists; sendGift skips
        // broadcasting when it is null.
        msg = user != null ? new RoomMessage(user.getId(), user.getAvatar(), user.getNickname(), gift.name, personName) : null;

        if (msg != null) {
            msg.setGift_icon_url(gift.icon);
        }

        // Compares the cached balance with the gift's points; equal amounts count as enough.
        boolean isCoinEnough = SummerApplication.getInstance().getCurrentUser().summer_coins_count >= gift.points;

        if (isCoinEnough) {
            sendGift(entity, msg);
        } else {
            // If the balance is too low, the purchase dialog opens instead. Its loading hooks do
            // nothing, and a successful payment only refreshes the displayed balance, so the user
            // must tap send again.
            new BuySummerCoinDialog(new PaymentPage() {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public FragmentManager getFragmentManager() {
                    return getSupportFragmentManager();
                }

                @Override
                public Context getContext() {
                    return RoomSendGiftActivity.this;
                }

                @Override
                public void paySuccess() {
                    refreshUserCoins();
                }
            }).show("voice_house_send_gift");
        }
    }

    private void sendGift(SendGiftReq entity, RoomMessage msg) {
        GiftRepo repo = new GiftRepo();
        new SendGiftUseCase(repo).execute(entity, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The gift message goes out to the room only after the server has accepted the
                // gift.
                if (msg != null) {
                    RTCManager.ins().sendRoomGiftMessage(msg);
                }
                // The user is reloaded from the server because the cached coin count is now stale.
                syncUserInfo();
            }

            @Override
            public void onError(CodeMessageResp t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    private void syncUserInfo() {
        new GetUserUseCase(new UserRepo()).execute(
                new DefaultReq()
                , new UseCase.UseCaseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The new user is stored first so that refreshUserCoins reads the updated
                        // balance before the panel closes.
                        SummerApplication.getInstance().setUser(user);
                        ToastUtils.show("礼物赠送成功");
                        refreshUserCoins();
                        finish();
                    }

                    @Override
                    public void onError(CodeMessageResp t) {
                        // The gift was already sent at this point; on failure the panel stays open
                        // and keeps showing the old balance.
                        ToastUtils.show(t.getMessage());
                    }
                });
    }
}
