/*
 * Finds the device location, lists points of interest within a radius of 200 around it using AMap
 * PoiSearch, and passes the chosen one to the hosting PoiSearchActivity. initView starts locate(),
 * which shows a locating tip. On success, locate stores the location on the activity and runs
 * doLocateQuery; onPoiSearched then fills the shared poiItems list that PoiAdapter reads. When
 * must_select is false, the list gets an extra first row that selects no place, so rows are
 * shifted by one. A failed locate or search leaves a retry tip, and tapping it calls locate again.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * poi 定位搜索页面
 */
public class PoiLocateSearchFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * Filled by the generated _ViewBinding class, so these fields cannot be private.
     */
    ListView poiListView;
    TextView tipsTV;
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    /**
     * Latest query sent. onPoiSearched treats an answer whose query does not equal it as a
     * failure.
     */
    private PoiSearch.Query query;
    private List<PoiItem> poiItems;// poi数据
    private boolean cityLimit;
    private boolean mustSelect;

    /**
     * True only after a failed locate or search, so a tap on the tip retries only in that state.
     */
    private boolean searchError = false;

    private PoiAdapter mAdapter;

    public static PoiLocateSearchFragment newInstance() {
        PoiLocateSearchFragment fragment = new PoiLocateSearchFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_poi_locate_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mustSelect = getArguments().getBoolean("must_select");
        cityLimit = getArguments().getBoolean("city_limit");

        poiItems = new ArrayList<>();
        mAdapter = new PoiAdapter(poiItems, getContext());
        poiListView.setAdapter(mAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example with must_select false and three places: position 0 passes null, and
                // position 2 passes poiItems.get(1).
                if (mustSelect) {
                    ((PoiSearchActivity)getActivity()).onPoiSelected(poiItems.get(position));
                } else if (position == 0)  { // 不选择位置
                    ((PoiSearchActivity)getActivity()).onPoiSelected(null);
                } else {
                    ((PoiSearchActivity)getActivity()).onPoiSelected(poiItems.get(position - 1));
                }
            }
        });
        // Locating starts as soon as the views are set up.
        locate();
    }

    public void onTipsClicked() {
        if (searchError) {
            locate();
        }
    }

    public void onSearchClick() {
        // With city_limit set, the tap does nothing until a location has been stored on the host
        // activity.
        if (cityLimit && ((PoiSearchActivity)getActivity()).getLocation() == null) { // 等待定位
            return;
        }
        ((PoiSearchActivity)getActivity()).gotoSearch();
    }

    private void locate() {
        searchStart();
        // A non-null location is stored on the host before the nearby query runs. A null location
        // goes straight to the retry tip.
        LocationManager.getInstance().requestLocation(((Activity) getContext()), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                if (location != null) {
                    ((PoiSearchActivity)getActivity()).setLocation(location);
                    doLocateQuery(location);
                    return;
                } else {
                    searchError();
                }
            }
        });
    }

    /**
     * Setting searchError to true here is what lets onTipsClicked call locate again.
     */
    private void searchError() {
        tipsTV.setVisibility(View.VISIBLE);
        tipsTV.setText("定位失败，点击重试");
        searchError = true;
    }

    private void searchStart() {
        tipsTV.setVisibility(View.VISIBLE);
        tipsTV.setText("定位中...");
        searchError = false;
    }

    private void searchSuccess() {
        tipsTV.setVisibility(View.GONE);
        searchError = false;
    }

    /**
     * 开始进行poi搜索
     */
    private void doLocateQuery(AMapLocation location) {
        LatLonPoint centerpoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Empty keyword and empty city, with a fixed list of place types separated by |; the
        // search area comes from the bound set below.
        query = new PoiSearch.Query("",
                "商务住宅|路口名|门牌信息|标志性建筑物|政府机构及社会团体|学校|综合医院|餐饮服务|购物服务|生活服务|医疗保健服务|住宿服务|科教文化服务|公司企业|银行|保险公司", "");

        query.setPageSize(50);// 设置每页最多返回多少条poiitem

        poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a circle of radius 200 around the located point.
        poiSearch.setBound(new PoiSearch.SearchBound(centerpoint, 200, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any failure, including an answer to an older query, shows the retry tip and a toast.
        // poiItems is not cleared, so earlier rows stay visible.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        poiItems.clear();
                        poiItems.addAll(poiResult.getPois());
                        mAdapter.notifyDataSetChanged();
                        searchSuccess();
                        return;
                    }
                }
            }
        }
        searchError();
        ToastUtils.showErrorMsg(getContext(), "未获取到位置信息");
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    public class PoiAdapter extends BaseAdapter {

        private List<PoiItem> mData;
        private Context mContext;

        public PoiAdapter(List<PoiItem> mData, Context mContext) {
            this.mData = mData;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // Example: 3 places give 3 rows with must_select and 4 rows without it; an empty list
            // still shows the one no-place row.
            if (mustSelect) {
                return mData.size();
            } else {
                return mData.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_poi, parent, false);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name);
            TextView addressTv = (TextView) convertView.findViewById(R.id.address_tv);
            // Row 0 is the no-place choice when selection is optional. Its color is read through
            // getResources(), so the fragment must be attached.
            if (!mustSelect && i == 0) { // 不显示位置
                nameTv.setText("不显示位置");
                nameTv.setTextColor(getResources().getColor(R.color.summerYellow));
                nameTv.setGravity(Gravity.CENTER_VERTICAL);
                addressTv.setVisibility(View.GONE);
            } else {
                // Uses the same shift as the click listener: with the extra row, row i shows place
                // i - 1.
                PoiItem item = mData.get(mustSelect ? i : i - 1);
                nameTv.setText(item.getTitle());
                addressTv.setText(item.getCityName() + item.getAdName() + item.getSnippet());
            }

            return convertView;
        }
    }



}
