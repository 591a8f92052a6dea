/*
 * Shows one user's gifts in a three-column grid, filtered by a scope argument, with
 * pull-to-refresh and paged loading. refresh() resets the offset and getData() requests the next
 * page. onDataGeted either replaces or appends the list, moves the offset forward and tells the
 * adapter whether more pages exist, and the adapter's load-more callback calls getData again. When
 * the shown user is not the current user, a send-gift button opens SendGiftActivity once that
 * user's profile has loaded.
 */
package cn.galtalor.summer.feature.gift;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.gift.adapter.MyGiftsAdapter;
import cn.galtalor.summer.feature.gift.domain.GetMyGiftsUseCase;
import cn.galtalor.summer.feature.gift.domain.GiftRepo;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGiftsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    public static final String SCOPE_KEY = "scope";
    public static final String UID_KEY = "user_id";
    public static final String CAN_CLICK_ITEM = "can_click_item";
    private String scope;
    private String userId;
    private MyGiftsAdapter mAdapter;
    private List<Gift> mList;
    /**
     * Index of the next item to request; after each response it equals the number of gifts already
     * shown.
     */
    private int offset;
    RecyclerView rv;

    public static MyGiftsFragment newInstance(){
        MyGiftsFragment fragment = new MyGiftsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_gifts;
    }

    SummerSwipeRefreshLayout srl;
    View emptyView;
    View tvSendGift;
    private User user;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // Arguments must be set before the view is created, or this dereference fails.
        scope = getArguments().getString(SCOPE_KEY);
        userId = getArguments().getString(UID_KEY);
        // If no user id is passed, the current user's own gifts are shown.
        if(TextUtils.isEmpty(userId)){
            userId = SummerApplication.getInstance().getCurrentUser().getId();
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(manager);
        srl.setOnRefreshListener(this);
        mList = new ArrayList<>();
        mAdapter = new MyGiftsAdapter(this, rv, mList, scope);
        // When the argument is absent, items can be clicked by default.
        mAdapter.setCanClickItem(getArguments().getBoolean(CAN_CLICK_ITEM, true));
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new MyGiftsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        tvSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user != null){
                    SendGiftActivity.startSelf(getContext(), user);
                }
            }
        });
        // For your own gifts the send button is hidden. For anyone else the profile is fetched;
        // until it arrives a tap does nothing, and if the fetch fails the button is hidden.
        if(SummerKeeper.isMySelf(userId)){
            tvSendGift.setVisibility(View.GONE);
        }else{
            getUser(userId);
        }
        refresh();
    }


    private void getUser(String user_id){
        new GetUserUseCase(new UsersRepo()).execute(new GetUserReq(user_id),
                new UseCase.UseCaseCallback<User>() {
                    @Override
                    public void onSuccess(User t) {

                        user = t;
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        tvSendGift.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Each request asks for default_limit items starting at the current offset, and both callbacks
     * stop the refresh spinner.
     */
    private void getData(){
        GetGiftsReq req = new GetGiftsReq();
        req.scope = scope;
        req.user_id = userId;
        req.limit = Const.default_limit;
        req.offset = offset;
        new GetMyGiftsUseCase(new GiftRepo()).execute(req, new UseCase.UseCaseCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> t) {
                srl.setRefreshing(false);
                onDataGeted(t);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                srl.setRefreshing(false);
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<Gift> list){
        // The list is cleared only for a first-page response, that is, after refresh(). The old
        // items stay on screen until the new ones arrive.
        if(offset ==0){
            mList.clear();
        }

        // An empty page, or one shorter than default_limit, marks the end. Only a full page keeps
        // load-more on: with a limit of 20, getting 20 items leaves it on and getting 7 ends it.
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if(list.size() < Const.default_limit){
                mAdapter.setEnd(true);
            }else{
                mAdapter.setEnd(false);
            }
        }

        if (list != null) {
            mList.addAll(list);
        }
        // Taking the offset from the list size, rather than adding up page sizes, makes the next
        // request start right after what is shown. Two full pages of 20 give an offset of 40.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        if(mList.size() <= 0 ){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refresh(){
        // The offset must be zeroed before getData, so that the request starts at the top and
        // onDataGeted clears the old list.
        offset = 0;
        srl.setRefreshing(true);
        getData();
    }
}
