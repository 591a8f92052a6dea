/*
 * Lets the current user pick one gift from the full catalog and send it to a recipient. The
 * catalog is fetched page by page until a short page arrives, then cut into grids of nine, three
 * columns wide, that the user swipes through in a ViewPager. Grid adapters call setSelectedGift to
 * keep exactly one gift marked. Submitting builds the request, asks for confirmation, checks the
 * coin balance against the gift's price, then sends it; on success it updates a local counter,
 * posts an event and closes the activity. When a secret id is present, the recipient's details and
 * the anonymous switch are hidden and the send is forced to be anonymous.
 */
package cn.galtalor.summer.feature.gift;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.view.GridViewInScrollView;
import cn.galtalor.summer.feature.gift.adapter.GridViewAdapter;
import cn.galtalor.summer.feature.gift.adapter.ViewPagerAdapter;
import cn.galtalor.summer.feature.gift.domain.GetAllGiftsUseCase;
import cn.galtalor.summer.feature.gift.domain.GiftRepo;
import cn.galtalor.summer.feature.gift.domain.SendGiftUseCase;
import cn.galtalor.summer.feature.gift.indicator.CirclePageIndicator;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.gift.model.SendGiftEvent;
import cn.galtalor.summer.feature.gift.model.SendGiftReq;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.util.ImageUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SendGiftFragment extends BaseLoadFragment {
    /**
     * Items per grid page and columns per grid. These fields are static and not final, so every
     * instance shares them.
     */
    public static int item_grid_num = 9, number_columns =3;
    CircleImageView avatarIV;
    TextView titleTV;
    EditText greetingsET;
    ViewPager viewPager;
    CirclePageIndicator indicator;
    SwitchCompat anonymousSC;

    /**
     * Full catalog in fetch order; every grid adapter gets this same list along with its page
     * index.
     */
    private List<Gift> dataList = new ArrayList<>();
    private List<GridView> gridList = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    private int offset = 0;

    public static SendGiftFragment newInstance() {
        SendGiftFragment fragment = new SendGiftFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_gift;
    }

    private User user;
    private String secretId;//不为空的话，说明是匿名模式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        user = (User) getArguments().getSerializable(SendGiftActivity.USER_KEY);
        secretId = getArguments().getString(SendGiftActivity.SECRET_KEY);

        // Adds a query to the avatar URL that asks for a 150 by 150 image.
        ImageUtils.load(getContext(), avatarIV, Uri.parse(user.getAvatar()+"?imageView2/1/w/150/h/150"));
        titleTV.setText("送给 "+user.getNickname()+" 的礼物");
        initViews();
        // In anonymous mode the recipient's identity and the anonymous switch are hidden, because
        // onSubmitClicked forces anonymity whatever the switch shows.
        if(!TextUtils.isEmpty(secretId)){
            avatarIV.setVisibility(View.GONE);
            titleTV.setVisibility(View.GONE);
            anonymousSC.setVisibility(View.GONE);
        }
        getData();
    }

    private void initViews() {
        mAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(mAdapter);
        indicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getData() {
        showLoadingDialog();
        getGifts();
    }

    private void allGiftsLoaded() {
        // Rounds up, so a partly filled last page still gets its own grid. With 20 gifts, 20 % 9
        // is 2, so 20 / 9 + 1 gives 3 pages; 18 gifts give 2 pages and 0 gifts give none.
        int pageNum = dataList.size() % item_grid_num == 0 ? dataList.size() / item_grid_num : dataList.size() / item_grid_num + 1;
        for (int i = 0; i < pageNum; i++) {
            GridViewInScrollView gv = new GridViewInScrollView(getContext());
            GridViewAdapter adapter = new GridViewAdapter(SendGiftFragment.this, dataList, i);
            gv.setNumColumns(number_columns);
            gv.setAdapter(adapter);
            gridList.add(gv);
        }
        mAdapter.add(gridList);
    }


    private void getGifts() {
        // Asks for 45 items, five grid pages, from the current offset. On each full response the
        // method calls itself again, so the whole catalog is loaded before any grid is built.
        new GetAllGiftsUseCase(new GiftRepo()).execute(new PageReq(item_grid_num*5, offset), new UseCase.UseCaseCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> t) {
                // A null response ends the fetch like a short page does, and the grids are built
                // from what has arrived so far.
                if (t == null) {//返回的t为空的话，不影响后面的逻辑判断
                    hideLoadingDialog();
                    allGiftsLoaded();
                    return;
                }
                dataList.addAll(t);
                offset = dataList.size();
                // A page shorter than 45 means the catalog is exhausted. For example, 45 items and
                // then 12 give two requests and 57 gifts.
                if (t.size() < (item_grid_num * 5)) {
                    hideLoadingDialog();
                    allGiftsLoaded();
                } else {
                    getGifts();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                // On error the loading dialog closes, but allGiftsLoaded is never called, so no
                // grids appear even if earlier pages arrived.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Scans the selected flags, not the selectedGift field, and returns the first gift that is
     * marked, or null.
     */
    private Gift getSelectedGift() {
        for (Gift g : dataList) {
            if (g.selected) {
                return g;
            }
        }
        return null;
    }

    private Gift selectedGift;
    /**
     * Re-picking the current gift does nothing. Otherwise the old flag is cleared before the new
     * one is set, so only one gift is marked, and every page is redrawn because the old and new
     * gifts may sit on different pages.
     */
    public void setSelectedGift(Gift gift) {
        if (gift != selectedGift) {
            if (selectedGift != null) {
                selectedGift.selected = false;
            }
            selectedGift = gift;
            selectedGift.selected = true;
            for (GridView item : gridList) {
                GridViewAdapter adapter = (GridViewAdapter) item.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onSubmitClicked() {
        final SendGiftReq req = new SendGiftReq();
        req.to_user_id = user.getId();
        final Gift gift = getSelectedGift();
        if(gift == null){
            showErrorToast("选个礼物吧");
            return;
        }
        req.coin_gift_id = gift.id;
        // The greeting is trimmed, and a blank one leaves description unset.
        String greeting = greetingsET.getText().toString().trim();
        if (!TextUtils.isEmpty(greeting)) {
            req.description = greeting;
        }
        // A secret id forces an anonymous send and is sent along with the request; otherwise the
        // switch decides.
        if(!TextUtils.isEmpty(secretId)){
            req.anonymous = true;
            req.secret_id = secretId;
        }else {
            req.anonymous = anonymousSC.isChecked();
        }

        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "确认赠送吗？", "取消", "确认");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // The balance is checked only after the user confirms. If the cached coin count is
                // below the gift's points, the purchase dialog opens in place of sending.
                if(SummerApplication.getInstance().getCurrentUser().summer_coins_count < gift.points){
                    new BuySummerCoinDialog(new PaymentPage() {

                        @Override
                        public void showLoading() {
                            showLoadingDialog();
                        }

                        @Override
                        public void hideLoading() {
                            hideLoadingDialog();
                        }

                        @Override
                        public FragmentManager getFragmentManager() {
                            return SendGiftFragment.this.getFragmentManager();
                        }

                        @Override
                        public Context getContext() {
                            return SendGiftFragment.this.getContext();
                        }

                        @Override
                        public void paySuccess() {

                        }

                    }).show("user_details_send_gift");
                }else{
                    sendGift(req);
                }
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getFragmentManager(), "confirm_send");
    }

    private void sendGift(final SendGiftReq req){
        showLoadingDialog();
        new SendGiftUseCase(new GiftRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                hideLoadingDialog();
                showErrorToast("礼物已送出");
                // On success the cached sent-gift counter is raised locally, subscribers learn the
                // recipient's id through the event bus, and the host activity closes.
                SummerApplication.getInstance().getCurrentUser().presented_gifts_count++;
                EventBus.getDefault().post(new SendGiftEvent(req.to_user_id));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }
}
