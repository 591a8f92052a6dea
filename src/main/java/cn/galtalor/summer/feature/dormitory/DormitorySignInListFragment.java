/*
 * Hosts the paged sign-in history of one dormitory, whose id comes from the "id" argument.
 * initView builds the adapter over the fragment's own mList and starts the first load, and later
 * pages come from the adapter's load-more callback. getData requests records starting at offset
 * through GetAllDormitorySigninInfoUseCase. onDataGeted appends the result to mList, moves offset
 * to the list size, and marks the end when a page has fewer than 20 records. refreshData resets
 * offset to 0, which makes the next result replace the list instead of extending it.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.dormitory.domain.GetAllDormitorySigninInfoUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DormitorySignInListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "DormitorySignInListFragment";

    public String id;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private DormitorySignInListAdapter mAdapter;
    /**
     * Number of records already in mList, used as the start of the next page request; 0 means the
     * next result begins a fresh list.
     */
    private int offset;
    private List<DormitorySignInfo> mList=new ArrayList<>();

    public static DormitorySignInListFragment newInstance(){
        return new DormitorySignInListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // The caller must supply arguments holding the dormitory id under "id"; every request
        // sends this value as it is.
        id=getArguments().getString("id");
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is switched off, yet refreshData still shows the refreshing indicator
        // while a request runs.
        mSummerSwipeRefreshLayout.setEnableRefresh(false);
        mAdapter=new DormitorySignInListAdapter(DormitorySignInListFragment.this, mRecyclerView, mList);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Passes the field offset, which is the count of loaded records, so the next page
                // starts after the last record shown.
                DormitorySignInListFragment.this.getData(offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 1dp gap below every row acts as a divider.
                outRect.bottom= UnitUtils.dip2px(getContext(), 1.0F);

            }
        });
        // The first page loads as soon as the views are set up.
        refreshData();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting offset before the request is what makes onDataGeted clear mList when this
        // response arrives.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offset) {
        // A new use case and repository are created for every request.
        GetAllDormitorySigninInfoUseCase getAllDormitorySigninInfoUseCase=new GetAllDormitorySigninInfoUseCase(new CommonRepo());
        getAllDormitorySigninInfoUseCase.execute(new IdPageReq(id, offset),new UseCase.UseCaseCallback<List<DormitorySignInfo>>() {
            @Override
            public void onSuccess(List<DormitorySignInfo> response) {
                // The indicator is hidden on both the success and the error path.
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // On error, the list is not marked as ended, so load-more can try again, and the
                // records already shown stay as they are.
                mAdapter.setEnd(false);
                showErrorToast(error.getMessage());
            }
        });
    }


    private void onDataGeted(List<DormitorySignInfo> list) {
        // Example: a full page of 20 leaves the list open with offset 20, and a following page of
        // 7 marks the end with offset 27. A null list also marks the end.
        if (list==null||list.size()<20){
            mAdapter.setEnd(true);
        }else {
            mAdapter.setEnd(false);
        }
        // A null result leaves both the list and offset unchanged, and no redraw follows.
        if(list==null){
            return;
        }
        // Reads the field offset, not getData's parameter, so only a refresh clears the list.
        if (offset == 0) {
            mList.clear();
        }
        mList.addAll(list);
        offset=mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

}
