/*
 * Shows one user as a one-item list: a RecyclerView with LuckyUserAdapter inside a
 * SmartRefreshLayout whose refresh and load-more are turned off. The user comes first from the
 * "user" argument that newInstance stores and initView reads, and later from setData. When setData
 * gets no usable user, refreshData asks for the data again over RxBus after a delay, limited by
 * count. The root view is cached across onCreateView calls, and share taps from the cells arrive
 * in transmit, which passes the URL to a ShareBBSManager created on first use.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.view.adapter.LuckyUserAdapter;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyUserFragment extends BaseLoadFragment implements View.OnClickListener, LuckyUserAdapter.ItemShareActionListener {
    private Handler handler;
    private UserBean user;
    private SmartRefreshLayout srl;
    private RecyclerView recyclerView;
    private LuckyUserAdapter homeUserAdapter;
    private ShareBBSManager shareManager;
    public static LuckyUserFragment newInstance(UserBean user) {
        LuckyUserFragment fragment = new LuckyUserFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retry budget for refreshData; setData sets it back to 5 after each successful bind.
     */
    private int count=5;
    /**
     * Each call schedules one runnable, 1000 ms later. While count is above 0, it spends one retry
     * and posts REFRESH_HOME_SELECT with the position. Once count reaches 0, the next call posts
     * nothing and resets count to 5, so the sixth retry in a row is silent.
     */
    private void refreshData(final int position) {
        if(handler==null)
            handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(count>0) {
                    count -= 1;
                    RxBus.getDefault().post(new Event<Object>(EventCodes.REFRESH_HOME_SELECT, position));
                }else{
                    count=5;
                }
            }
        }, 1000);
    }

    /**
     * A null user or one with an empty id starts a delayed retry for the same position instead of
     * binding.
     */
    public void setData(UserBean user, final int position) {
        this.user=user;
        try {
            if(user==null||TextUtils.isEmpty(user.getId())){
                refreshData(position);
            }else{
                // Any exception on this path also falls back to a retry; called before
                // onCreateView, for example, recyclerView and srl are still null and throw.
                recyclerView.scrollToPosition(0);
                srl.setVisibility(View.VISIBLE);
                clearTopSet();
                homeUserAdapter.setUserBeans(user);
                homeUserAdapter.notifyDataSetChanged();
                // initData is empty here, so this call has no effect in this class.
                initData();
                count=5;
            }
        } catch (Exception e) {
            refreshData(position);
        }

    }

    /**
     * Pull-to-refresh and load-more are turned off while over-scroll bounce and drag stay on, so
     * the list still springs at its edges without firing either action.
     */
    private void clearTopSet() {
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setEnableOverScrollBounce(true);

        srl.setEnableOverScrollDrag(true);
    }

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 如果 rootView 已经存在，则直接使用，不需要再次创建
        if (null != mRootView) {
            ViewGroup parentView = (ViewGroup) mRootView.getParent();

            // 缓存的 rootView 需要判断是否已经被加过 parent，
            // 如果有 parent 需要从 parent 中删除，不然会发生 rootView 已经有 parent 的错误。
            if (parentView != null) {
                parentView.removeView(mRootView);
            }
            return mRootView;
        }

        // getViews has to run before initView, which uses recyclerView; the layout comes from
        // getLayoutId, not getLayoutResId.
        mRootView = inflater.inflate(getLayoutId(), null);
        getViews();
        initView();
        initData();
        return mRootView;
    }


    @Override
    protected void initData() {
    }

    private void initView() {
        // getArguments is null unless the fragment was built through newInstance, in which case
        // this line throws.
        user = (UserBean) getArguments().getSerializable("user");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeUserAdapter = new LuckyUserAdapter(this.getContext());
        homeUserAdapter.setListener(this);
        recyclerView.setAdapter(homeUserAdapter);
        homeUserAdapter.setUserBeans(user);
        homeUserAdapter.notifyDataSetChanged();
        clearTopSet();
    }

    private void getViews() {
        srl = (SmartRefreshLayout) mRootView.findViewById(R.id.srl);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns 0; onCreateView here inflates getLayoutId instead.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }
    /**
     * Called by the adapter's cells with the user's share URL; the manager is created once and
     * reused for later shares.
     */
    @Override
    public void transmit(String shareUrl) {
        if(shareManager==null){
            shareManager = new ShareBBSManager(this);
        }
        ShareInfo mShareInfo = new ShareInfo(shareUrl);
        shareManager.getShareInfoSuccess(mShareInfo);
    }

    private int getLayoutId(){
        return R.layout.fragment_lucky_user_layout;
    }
}
