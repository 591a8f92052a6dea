/*
 * Shows a paged list of the users who visited the current user's diary, loaded through
 * GetDiaryVisitorsUseCase, with pull-to-refresh and the adapter's load-more callback. offset holds
 * the number of loaded items and is the start of the next page. refreshData resets it and
 * increments refreshGeneration, so replies to requests made before the refresh are dropped.
 * Non-VIP users see a bottom pay bar, and tapping a visitor sends them to payment. The toolbar
 * menu opens the anonymous-visit dialog, and its confirmations are saved with
 * UpdateUserInfoUseCase.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.GetDiaryVisitorsUseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.presentation.model.VisitorOpenVipEvent;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.VistorsDiaryAdapter;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VisitorsDiaryListFragment extends BaseLoadFragment implements VistorsDiaryAdapter.ItemClickedListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG  = "VisitorsDiaryListFragment";

    public static VisitorsDiaryListFragment newInstance() {
        return new VisitorsDiaryListFragment();
    }

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private VistorsDiaryAdapter mAdapter;

    private List<User> mList = new ArrayList<>();

    @BindView(R.id.bottom_bar_ll)
    LinearLayout bottom_bar_ll;
    @BindView(R.id.toolbar_menu_title)
    TextView toolbar_menu_title;


    /**
     * Equals mList.size() after each successful load and is sent as the page start. It is reset to
     * 0 only by refreshData, which makes the next reply replace the list.
     */
    private int offset;
    /** Incremented by each refresh so that replies to earlier requests are ignored. */
    private int refreshGeneration;
    /**
     * Set on each menu click. saveAnonymousSetting uses it to show the loading dialog and to
     * dismiss the dialog once saving succeeds.
     */
    VisitorHistorySettingDialogFragment dialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter reads mList directly, so every change to the list here is followed by
        // notifyDataSetChanged.
        mAdapter = new VistorsDiaryAdapter(mList,mRecyclerView);
        mAdapter.setItemClickedListener(this);
        mAdapter.setLoadMoreListener(new VistorsDiaryAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Asks for the page after the items already held. It does not change
                // refreshGeneration, so a refresh made in between makes this reply be ignored.
                getData(offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1 dp gap below every row.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        toolbar_menu_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog and replaces the field, so the save callbacks act
                // on the most recent dialog.
                dialogFragment = VisitorHistorySettingDialogFragment.newInstance(new VisitorHistorySettingDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm(boolean anonymous) {
                        saveAnonymousSetting(anonymous);
                    }
                });
                dialogFragment.show(getFragmentManager(),"settings");
            }
        });
        // Starts the first page load as soon as the views are ready.
        refreshData();
    }

    private void saveAnonymousSetting(boolean anonymous){
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.anonymous_visit = anonymous;
        if(dialogFragment != null){
            showLoadingDialog();
        }
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                if(dialogFragment != null){
                    hideLoadingDialog();
                }
                // Replaces the app's current user with the returned user, so later isVip and
                // anonymous_visit reads see the saved value.
                SummerApplication.getInstance().setUser(data);
                dialogFragment.dismissAllowingStateLoss();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if(dialogFragment != null){
                    hideLoadingDialog();
                }
                // On failure the dialog stays open and the server's message is shown.
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    private void updateBottomShow(){
        // The pay bar is shown only to users who are not VIP.
        if(!SummerApplication.getInstance().getCurrentUser().isVip()){
            bottom_bar_ll.setVisibility(View.VISIBLE);
        }else{
            bottom_bar_ll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    void onClickBack(View view){
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so a VIP purchase made on another screen hides the bar
        // when the user comes back.
        updateBottomShow();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vistors_diary;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @OnClick(R.id.pay_btn)
    public void onClickOpenVip(){
        PayDialogFragment.startSelf(getFragmentManager(),0,"visitor_record",new PayResultListener(){
            @Override
            public void onSuccess() {
                // After payment the bar is hidden, the list is loaded again from the start, and
                // other screens are told through EventBus.
                updateBottomShow();
                refreshData();
                EventBus.getDefault().post(new VisitorOpenVipEvent());
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Setting offset to 0 makes onDataGeted clear the old rows. Incrementing the generation
        // drops replies to any requests still running.
        offset = 0;
        refreshGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(final int startOffset){
        GetDiaryVisitorsUseCase getDiaryVisitorsUseCase = new GetDiaryVisitorsUseCase(new UserRepo());
        // Tags this request with the current generation. For example, if a reply tagged 3 arrives
        // after a second pull has raised the counter to 4, the reply is ignored.
        final int generation = refreshGeneration;
        getDiaryVisitorsUseCase.execute(new PageReq(startOffset), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                if (generation != refreshGeneration) return;
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if (generation != refreshGeneration) return;
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // An error counts as an empty reply: no more pages are offered, and the rows
                // already shown stay.
                onDataGeted(null);
            }
        });
    }

    private void onDataGeted(List<User> data){
        // A full page of 20 means more may follow
        if(data!=null && data.size()>=20){
            mAdapter.setLoaded(false);
        }else{
            mAdapter.setLoaded(true);
        }
        // Paging has already been stopped above, so a null reply changes nothing else.
        if(data==null){
            return;
        }
        // Example: a refresh returns 20 users, the list is cleared and offset becomes 20. A
        // load-more then returns 15 users, which are appended, offset becomes 35, and paging
        // stops.
        if(offset == 0){
            mList.clear();
        }
        mList.addAll(data);
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(User user) {
        // A non-VIP tap opens the same payment flow as the pay button, whichever visitor was
        // tapped.
        if(!SummerApplication.getInstance().getCurrentUser().isVip()){
            onClickOpenVip();
        }else{
            // A visitor who visited anonymously gets a toast instead of their profile.
            if(user.anonymous_visit){
                ToastUtils.show("对方已开启隐身访问");
            }else{
                OtherActivity.startSelf(getContext(), user.getId(), stFromPage, getActionType());
            }
        }
    }
}
