/*
 * Opens the sign-in record screen for one dormitory, titling the base toolbar and hosting a
 * DormitorySignInListFragment. The dormitory id given to startSelf travels as the "id" extra and
 * reaches the fragment as one of its arguments.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class DormitorySignInListActivity extends BaseNoInjectActvity {
    DormitorySignInListFragment mFragment;
    ToolbarHelper mToolbarHelper;


    public static void startSelf(Context context, String dormitoryId) {
        Intent intent = new Intent(context, DormitorySignInListActivity.class);
        // The fragment reads this key from its arguments, so it must match the key the fragment
        // uses.
        intent.putExtra("id", dormitoryId);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("打卡记录");
        mFragment = DormitorySignInListFragment.newInstance();
        // Copies all intent extras, including the id, into the fragment's arguments before it is
        // attached.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
