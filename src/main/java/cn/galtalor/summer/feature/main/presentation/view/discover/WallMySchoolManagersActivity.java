/*
 * Hosts WallMySchoolManagersFragment under a toolbar. startSelf stores the details object under
 * the "detailsInfo" extra. initActivity passes the whole extras bundle to the fragment as its
 * arguments, so the fragment reads the same key. The fragment can later change the toolbar text
 * through setTitle.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.util.ActivityUtils;

public class WallMySchoolManagersActivity extends BaseNoInjectActvity {
    private WallMySchoolManagersFragment mFragment;
    /**
     * Assigned only in initToolbar; setTitle depends on it being set first.
     */
    ToolbarHelper mToolbarHelper;
    private WallMyShoolDetailsInfo detailsInfo;

    public static void startSelf(Context context, WallMyShoolDetailsInfo detailsInfo) {
        Intent intent = new Intent(context, WallMySchoolManagersActivity.class);
        // putExtra needs WallMyShoolDetailsInfo to be Serializable or Parcelable, because no other
        // overload accepts it.
        intent.putExtra("detailsInfo", detailsInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
        mToolbarHelper.setTitle("管理员");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = WallMySchoolManagersFragment.newInstance();
        // Forwarding the intent extras unchanged keeps the "detailsInfo" key set by startSelf
        // available to the fragment.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    /**
     * This String overload writes to the toolbar helper, not to the Activity's own title.
     */
    public void setTitle(String title) {
        mToolbarHelper.setTitle(title);
    }
}
