/*
 * Shows SelectSchoolFragment on a titled screen and passes it the launching intent's extras as its
 * arguments, so the flag set in startSelf reaches the fragment.
 */
package cn.galtalor.summer.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.util.ActivityUtils;

/**
 * 选择学校
 *
 */
public class SelectSchoolActivity extends BaseNoInjectActvity {
    public static final int REQ_CODE = 1012;

    ToolbarHelper mToolbarHelper;
    SelectSchoolFragment mFragment;

    public SelectSchoolActivity() {
    }

    /**
     * Started for a result through the given fragment, so the result comes back to that fragment's
     * onActivityResult under REQ_CODE. The flag is stored under the "is_register" key.
     */
    public static void startSelf(Fragment from, boolean isChangeToAnotherCollege) {
        Intent intent = new Intent(from.getContext(), SelectSchoolActivity.class);
        intent.putExtra("is_register", isChangeToAnotherCollege);
        from.startActivityForResult(intent, REQ_CODE);
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Uses the helper saved in initToolbar, so initToolbar must already have run.
        mToolbarHelper.setTitle("选择学校");
        mFragment = SelectSchoolFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


}
