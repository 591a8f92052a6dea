/*
 * Lets the user pick a place and returns it to the calling fragment as an activity result.
 * startSelf packs the city-limit, must-select, title and hint options into the launch intent.
 * initActivity hands those same extras to a locate fragment, which is shown first, and to a
 * keyword search fragment, which is shown when gotoSearch is called. Either fragment can end the
 * flow through onPoiSelected, and the two can share a location through setLocation and
 * getLocation.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

public class PoiSearchActivity extends BaseNoInjectActvity {

    /**
     * Extra keys that the hosted fragments read back from their arguments; the title key is also
     * read here for the toolbar.
     */
    public static final String KEY_CITY_LIMIT = "city_limit";
    public static final String KEY_MUST_SELECT = "must_select";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SEARCH_HINT = "search_hint";

    private PoiLocateSearchFragment mLocateFragment;
    private PoiKeywordsSearchResultFragment mSearchFragment;

    /**
     * The caller matches this code in its onActivityResult to pick out this activity's result.
     */
    public static final int REQ_CODE = 1032;
    ToolbarHelper mToolbarHelper;

    /**
     * Location shared between the hosted fragments; it stays null until one of them calls
     * setLocation.
     */
    private AMapLocation mLocation;

    public static void startSelf(Fragment fragment, boolean cityLimit, boolean mustSelect) {
        startSelf(fragment, cityLimit, mustSelect, "选择地点", "输入地址关键字");
    }

    /**
     * Starts through the fragment rather than its activity, so the result is delivered to that
     * fragment's onActivityResult.
     */
    public static void startSelf(Fragment fragment, boolean cityLimit, boolean mustSelect, String title, String searchHint) {
        Intent intent = new Intent(fragment.getContext(), PoiSearchActivity.class);
        intent.putExtra(KEY_CITY_LIMIT, cityLimit);
        intent.putExtra(KEY_MUST_SELECT, mustSelect);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SEARCH_HINT, searchHint);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    public void setLocation(AMapLocation location) {
        this.mLocation = location;
    }

    public AMapLocation getLocation() {
        return mLocation;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // initToolbar must already have stored mToolbarHelper, or this call throws
        // NullPointerException.
        mToolbarHelper.setTitle(getIntent().getStringExtra(KEY_TITLE));
        mLocateFragment = PoiLocateSearchFragment.newInstance();
        mLocateFragment.setArguments(getIntent().getExtras());
        // Built now and kept, so every gotoSearch call shows this same instance.
        mSearchFragment = PoiKeywordsSearchResultFragment.newInstance();
        mSearchFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mLocateFragment);
    }

    public void gotoSearch() {
        ActivityUtils.replaceFragmentToActivityBack(getSupportFragmentManager(),
                R.id.fragment_container_layout, mSearchFragment);
    }

    /**
     * A null poi still returns RESULT_OK, just without a "poi" extra, so callers must treat a
     * missing extra as no place chosen.
     */
    public void onPoiSelected(PoiItem poi) {
        Intent intent = new Intent();
        if (poi != null) {
            SLog.d("!!!!!!", "onPoiSelected, poi=" + poi.toString());
            intent.putExtra("poi", poi);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
