/*
 * Hosts RoamSchoolDetailFragment and owns its toolbar. `startSelf` puts the school into the intent
 * extras, and `initActivity` passes all the extras to the fragment as arguments. The toolbar's
 * right icon opens the fragment's filter screen. The fragment calls back into `setSelectDrawable`
 * and `selectIndexChanged` to change that icon.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class RoamSchoolDetailsActivity extends BaseNoInjectActvity {
    private RoamSchoolDetailFragment mFragment;
    private ToolbarHelper toolbarHelper;

    /**
     * The school travels under the "school" key, which is the key the fragment reads from its
     * arguments.
     */
    public static void startSelf(Context context, SimpleSchool school) {
        Intent intent = new Intent(context, RoamSchoolDetailsActivity.class);
        intent.putExtra("school", school);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
        toolbarHelper.setTitle(getString(R.string.roam_school));
        toolbarHelper.setRightIv(R.drawable.nearby_filter_icon, onClickListenerFilter);
    }

    /**
     * The same listener is passed to every setRightIv call, so the icon keeps opening the filter
     * after each swap. It relies on `mFragment` having been created in initActivity.
     */
    private View.OnClickListener onClickListenerFilter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFragment.onClickFilter();
        }
    };

    @Override
    protected void initActivity(Bundle view) {
        mFragment = RoamSchoolDetailFragment.newInstance();
        // The whole extras bundle becomes the fragment's arguments, which is how the fragment
        // finds the school.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    /**
     * Called for filter events on the users tab. The selected icon marks a filter as active.
     */
    public void setSelectDrawable(boolean isSelect) {
        if (isSelect) {
            toolbarHelper.setRightIv(R.drawable.icon_screen_selected, onClickListenerFilter);
        } else {
            toolbarHelper.setRightIv(R.drawable.nearby_filter_icon, onClickListenerFilter);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    /**
     * Page 0 gets the plain filter icon back, which drops any selected-state icon. Other pages
     * pass -1 and a null listener, so no filter action is attached there.
     */
    public void selectIndexChanged(int position) {
        if (position == 0) {
            toolbarHelper.setRightIv(R.drawable.nearby_filter_icon, onClickListenerFilter);
        } else {
            toolbarHelper.setRightIv(-1, null);
        }
    }
}
