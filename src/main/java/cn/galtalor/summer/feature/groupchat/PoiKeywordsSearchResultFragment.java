/*
 * Runs keyword searches for points of interest with the AMap PoiSearch service and shows the
 * results in a ListView. Each edit that leaves non-blank text starts an asynchronous query, and so
 * do the keyboard search action and the search button. The newest query is kept in query, and
 * onPoiSearched accepts only an answer whose query equals it. An accepted answer fills the shared
 * poiItems list that PoiAdapter reads, while tipsTV shows the searching or not-found text. Tapping
 * a row passes the PoiItem to the hosting PoiSearchActivity.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.util.KeyboardUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * poikeyword输入更改后搜索
 */
public class PoiKeywordsSearchResultFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * These view fields are filled by the generated _ViewBinding class, so they cannot be private.
     */
    ListView poiListView;
    TextView tipsTV;
    TextView searchTV;
    ImageView deleteIV;
    EditText searchInputET;
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    /**
     * Latest query sent. Answers for any other query are dropped in onPoiSearched, and it is set
     * to null when the input is cleared so late answers are ignored.
     */
    private PoiSearch.Query query;
    private List<PoiItem> poiItems;// poi数据
    private boolean cityLimit;
    private boolean mustSelect;
    /**
     * Starts true and is set true again in onDestroy, so onAttach asks for the keyboard on the
     * first attach and after a destroy, but not on a re-attach in between.
     */
    private boolean destroy = true;
    private boolean searchError = false;

    private PoiAdapter mAdapter;

    public static PoiKeywordsSearchResultFragment newInstance() {
        PoiKeywordsSearchResultFragment fragment = new PoiKeywordsSearchResultFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_poi_keywords_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // getArguments() is used without a null check, so an arguments Bundle must be set before
        // initView runs; a missing boolean key reads as false.
        mustSelect = getArguments().getBoolean("must_select");
        cityLimit = getArguments().getBoolean("city_limit");

        // The adapter holds this same list object, so clearing or filling poiItems and then
        // notifying is how the rows change.
        poiItems = new ArrayList<>();
        mAdapter = new PoiAdapter(poiItems, getContext());
        poiListView.setAdapter(mAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The host activity must be a PoiSearchActivity, or the cast below throws.
                KeyboardUtils.hideSoftInput(searchInputET);
                ((PoiSearchActivity)getActivity()).onPoiSelected(poiItems.get(position));
            }
        });
        searchInputET.setHint(getArguments().getString("search_hint"));
        searchInputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only spaces counts as empty. Setting query to null makes any answer
                // still in flight fail the equals check in onPoiSearched.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    deleteIV.setVisibility(View.INVISIBLE);
                    query = null;
                    poiItems.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    deleteIV.setVisibility(View.VISIBLE);
                    // Every text change sends a new request and replaces query, so only the answer
                    // to the last typed text is shown.
                    doSearchQuery(s.toString().trim());
                }
            }
        });
        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which hides this icon and empties
                // the list.
                searchInputET.setText("");
            }
        });
        searchInputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearchQuery(v.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The keyboard request is posted with a delay, and searchInputET is read only when that
        // task runs.
        if (destroy) {
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(searchInputET);
                }
            }, 100);
        }
        destroy = false;
    }

    public void onTipsClicked() {
    }

    public void onSearchClick() {
        // This path does not trim, so text of only spaces passes the empty check and is sent as
        // the keyword.
        String keyWord = searchInputET.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            Toast.makeText(getContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        // searchStart empties the rows and shows the searching tip before the request goes out.
        searchStart();
        doSearchQuery(keyWord);
    }

    /**
     * Shows the not-found tip; the caller clears the list itself.
     */
    private void searchError() {
        tipsTV.setVisibility(View.VISIBLE);
        tipsTV.setText("未找到相关地址，换个关键字试试吧~");
        searchError = true;
    }

    private void searchStart() {
        tipsTV.setVisibility(View.VISIBLE);
        poiItems.clear();
        mAdapter.notifyDataSetChanged();
        tipsTV.setText("搜索中...");
        searchError = false;
    }

    private void searchSuccess() {
        tipsTV.setVisibility(View.GONE);
        searchError = false;
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyWord) {
        // With city_limit set, the city code comes from the location stored on the host activity,
        // which must already be non-null. Otherwise an empty city string is passed.
        String cityCode = cityLimit ? ((PoiSearchActivity)getActivity()).getLocation().getCityCode() : "";
        query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setCityLimit(cityLimit);

        // A new PoiSearch is made for each query, and earlier ones may still call back; that is
        // why onPoiSearched compares queries.
        poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Drops the answer to an older query. A null result, or a result with no query, is not
        // dropped here and ends on the error path below.
        if (result != null && result.getQuery() != null && !result.getQuery().equals(query)) {
            return;
        }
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
        // Reached on an error code, a null result or zero POIs. An answer to another query is
        // ignored above. All of these end with an empty list and the not-found tip.
        poiItems.clear();
        mAdapter.notifyDataSetChanged();
        searchError();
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
            // The count follows the shared poiItems list directly.
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null; the item click listener reads poiItems by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_poi, parent, false);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name);
            TextView addressTv = (TextView) convertView.findViewById(R.id.address_tv);
            PoiItem item = mData.get(i);
            nameTv.setText(item.getTitle());
            // The city name, getAdName and snippet are joined with no separator.
            addressTv.setText(item.getCityName() + item.getAdName() + item.getSnippet());
            return convertView;
        }
    }



}
