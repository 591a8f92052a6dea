/*
 * Hosts SchoolFilterSettingSubFragment for one filter type. startSelf packs a "title" and a "type"
 * extra. initActivity uses the title for the toolbar and hides the menu button. It then passes the
 * whole extras bundle as the fragment's arguments, so the fragment receives both keys.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SchoolFilterSettingSubActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    SchoolFilterSettingSubFragment mFragment;

    /**
     * Filter type codes. The main settings fragment passes 1 to 3.
     */
    public static final int TYPE_WHICH_SCHOOL = 1;
    public static final int TYPE_WHICH_SCHOOL_STUDENT = 2;
    public static final int TYPE_WHO_ROAM_ME = 3;
    public static final int TYPE_WHICH_GROUP = 4;

    public static void startSelf(Context context, int type, String title) {
        Intent intent = new Intent(context, SchoolFilterSettingSubActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // If the activity was started without the "title" extra, this is null.
        mToolbarHelper.setTitle(getIntent().getStringExtra("title"));
        mToolbarHelper.hideMenuTitle();
        mFragment = SchoolFilterSettingSubFragment.newInstance();
        // The intent's extras are handed over as-is, so any extra added in startSelf reaches the
        // fragment too.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
