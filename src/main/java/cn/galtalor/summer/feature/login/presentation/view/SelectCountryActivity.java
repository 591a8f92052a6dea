/*
 * Shows a country list grouped into sections with pinned headers, read from the bundled asset
 * country_code.txt, with a side bar for jumping to a section. initData sets up the adapter and
 * listeners and then loads the data. The JSON's "codes" array is parsed into SelectCountryBean
 * objects, grouped by ListCountrySection and appended to the adapter's section list. Dragging on
 * the side bar scrolls the list and shows the current tag in a tip view, which hides when the
 * finger lifts.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.presentation.model.SelectCountryBean;
import cn.galtalor.summer.feature.login.presentation.view.adapter.SelectCountryAdapter;
import cn.galtalor.summer.feature.login.presentation.weight.ListCountrySection;
import cn.galtalor.summer.feature.login.presentation.weight.ListViewFastLocateView;
import cn.galtalor.summer.feature.login.presentation.weight.PinnedHeaderListView;
import cn.galtalor.summer.feature.room.activity.LuckyActivity;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class SelectCountryActivity extends LuckyActivity {

    private ListViewFastLocateView countryFastLocateView;
    private PinnedHeaderListView lvSelectCountry;
    private TextView tvTipsPosition;

    private SelectCountryAdapter mAdapter;

    @Override
    protected void initView() {
        countryFastLocateView = (ListViewFastLocateView) findViewById(R.id.country_fast_locate_view);
        lvSelectCountry = (PinnedHeaderListView) findViewById(R.id.lv_select_country);
        tvTipsPosition = (TextView) findViewById(R.id.tv_tips_position);
    }

    protected void setListener() {
        countryFastLocateView.setListener(new ListViewFastLocateView.IListener() {
            @Override
            public void onTagSelected(int index, String tag) {
                // Scrolls the list to the section that matches the touched tag, using the
                // adapter's current sections.
                countryFastLocateView.setProperIndex2(lvSelectCountry, mAdapter.getSections(), index, tag);
                SLog.d("tag=============" + tag);
                tvTipsPosition.setText(tag);
            }
        });
        countryFastLocateView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The tip is shown during a drag and hidden on finger lift. Returning false leaves
                // the touch for the fast-locate view's own handling, which fires onTagSelected.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        tvTipsPosition.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tvTipsPosition.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter must exist before setListener and before loading, since both use mAdapter.
        initAdapter();
        setListener();
        getSmsCountryList();
    }

    private void getSmsCountryList() {
        String json = initAssets("country_code.txt");
        JSONObject jsonObject = JSONObject.parseObject(json);
        // The asset is expected to be a JSON object whose "codes" value is an array of country
        // entries.
        String persons = jsonObject.getString("codes");
        List<SelectCountryBean> countryList = JSONObject.parseArray(persons, SelectCountryBean.class);
        // A null or empty list leaves the adapter untouched.
        if (countryList != null && countryList.size() > 0) {
            getCountryListSuccess(countryList);
        }
    }

    private void initAdapter() {
        mAdapter = new SelectCountryAdapter(this);
        lvSelectCountry.setAdapter(mAdapter);
    }

    public void getCountryListSuccess(List<SelectCountryBean> list) {
        // Sections are appended to the adapter's existing list, not swapped in, so loading twice
        // would repeat them.
        mAdapter.getSections().addAll(getCountrySection(list));
        mAdapter.notifyDataSetChanged();
    }

    private List<ListCountrySection> getCountrySection(List<SelectCountryBean> list) {
        // ListCountrySection.getSections takes an array, so the list is copied into one first.
        return ListCountrySection.getSections(list.toArray(new SelectCountryBean[list.size()]));
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code_list;
    }

    /**
     * Reads an asset through the application's AssetManager, so it works without an Activity.
     * Try-with-resources closes the stream, and an IOException is logged and gives null.
     */
    public static String initAssets(String assetsFileName) {
        String ret = null;
        try (InputStream is = SummerApplication.getInstance().getAssets().open(assetsFileName)) {
            ret = getString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Decodes the stream as UTF-8 line by line and joins the lines with "\n", so non-empty input
     * always ends with a newline and an empty stream gives "". A read error stops reading and
     * returns the text read so far.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
