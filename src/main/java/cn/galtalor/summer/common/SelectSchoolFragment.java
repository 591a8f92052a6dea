/*
 * Fragment that lets the user pick a school from a paged, searchable list near the device
 * location, and returns the choice to the host activity as its result. The location callback
 * triggers onRefresh, which resets offset and fetches the first page. On success, getData hands
 * the page to onDataGeted. That method merges the page into mList, which the adapter shares, sets
 * the adapter's end flag and moves offset to the list size. The adapter's load listener then calls
 * getData with that offset for the next page. Search, pull-to-refresh and refreshData all restart
 * from offset zero.
 */
package cn.galtalor.summer.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.GetSchoolsUseCase;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolFragment extends BaseLoadFragment implements SelectSchoolAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SelectSchoolFragment";

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    EditText inputET;
    ImageView deleteIV;
    TextView searchTV;

    View emptyView;

    private SelectSchoolAdapter mAdapter;
    /**
     * The same list object is given to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<SchoolResp> mList = new ArrayList<>();

    /**
     * Where the next page starts: 0 during a refresh, and the number of loaded rows after each
     * successful fetch.
     */
    private int offset;
    /**
     * Both coordinates stay 0.0 until a location fix with a non-null result arrives.
     */
    private double lat;
    private double lng;
    /**
     * Read from the "is_register" argument; only in this mode does an empty result swap the list
     * for the empty view.
     */
    private boolean isRegister;

    public static SelectSchoolFragment newInstance() {
        SelectSchoolFragment fragment = new SelectSchoolFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        isRegister = getArguments().getBoolean("is_register");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);

        // The layout manager has to be set before this, because the adapter's constructor casts
        // the recycler's manager.
        mAdapter = new SelectSchoolAdapter(mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new SelectSchoolAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Reads the offset field at call time, which is the count of rows already loaded.
                getData(Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1dp gap below every row, including the footer.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1.0f);
            }
        });

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    deleteIV.setVisibility(View.INVISIBLE);
                } else {
                    deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputET.setText("");
            }
        });
        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当点击搜索按钮时触发该事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Location is requested 200 ms later on the main handler, against the top activity; the
        // first data load waits for this callback.
        SummerApplication.sMainHandler.postDelayed(() -> {
            LocationManager.getInstance().requestLocation(SummerApplication.getInstance().getTopActivity(), new LocationManager.OnLocationListener() {
                @Override
                public void onLocation(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        lat = aMapLocation.getLatitude();
                        lng = aMapLocation.getLongitude();
                    }
                    // The refresh runs even when no fix came back, using the coordinates held at
                    // that moment.
                    onRefresh();
                }
            });
        }, 200);
    }

    public void goSearch() {
        KeyboardUtils.hideSoftInput(inputET);
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onRefresh() {
        // A zero offset makes onDataGeted clear the list before adding the new page.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    private void getData(final int limit, final int offset) {
        // The offset parameter shadows the field, so the request uses the value passed in.
        NearbySchoolsReq req = new NearbySchoolsReq(lat, lng, offset);
        req.limit = limit;
        // Keywords are read from the search box on every request, load-more pages included.
        req.keywords = inputET.getText().toString().trim();

        GetSchoolsUseCase getSchoolsUseCase = new GetSchoolsUseCase(new SchoolRepo());

        getSchoolsUseCase.execute(req, new UseCase.UseCaseCallback<List<SchoolResp>>() {
            @Override
            public void onSuccess(List<SchoolResp> res) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(res, !TextUtils.isEmpty(req.keywords));
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // setEnd(false) clears isLoading so scrolling can retry, and offset is unchanged,
                // so the same page is requested again.
                mAdapter.setEnd(false);
                showErrorToast(resp.getMessage());
            }
        });
    }

    private void onDataGeted(List<SchoolResp> res, boolean searching) {
        // A load-more result is appended; a refresh result replaces the list.
        if (offset == 0) {
            mList.clear();
        }
        if (res == null || res.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (res.size() >= Const.default_limit) {//还有下一页，关掉刷新
            mAdapter.setEnd(false);
        } else {//没有下一页，关掉刷新
            mAdapter.setEnd(true);
        }
        if (res != null) {
            mList.addAll(res);
        }
        // The next request starts after the last loaded row; for example, 20 rows then 12 rows
        // gives an offset of 32.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        emptyView.setVisibility(View.GONE);
        mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Outside register mode an empty result keeps the list visible, and its footer shows the
        // end text.
        if (isRegister && mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClicked(SchoolResp item) {
        if (item != null) {
            Intent data = new Intent();
            data.putExtra("is_tourist_mode", false);
            data.putExtra("school_id", item.getId());
            data.putExtra("school_name", item.getName());
            KeyboardUtils.hideSoftInput(inputET);
            ((Activity) getContext()).setResult(Activity.RESULT_OK, data);
            ((Activity) getContext()).finish();
        }

    }

    /**
     * Returns a result flagged submit_school instead of a chosen school, again ending the host
     * activity.
     */
    public void onSubmitSchoolClicked() {
        Intent data = new Intent();
        data.putExtra("submit_school", true);
        data.putExtra("action_type", actionType);
        KeyboardUtils.hideSoftInput(inputET);
        ((Activity) getContext()).setResult(Activity.RESULT_OK, data);
        ((Activity) getContext()).finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_school;
    }
}
