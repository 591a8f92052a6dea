/*
 * Hosts OthersSetRemarkFragment on a toolbar screen for setting another user's remark name.
 * startSelf puts the user id under "userId" and the current remark name under "remarkName".
 * initActivity hands those same extras to the fragment as its arguments. It then wires the toolbar
 * menu item to the fragment's setRemarkName, so the submit action is triggered from the toolbar
 * rather than from inside the fragment.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class OthersSetRemarkNameActivity extends BaseNoInjectActvity{

    ToolbarHelper mToolbarHelper;
    OthersSetRemarkFragment mFragment;

    public static void startSelf(Context context, String userId, String remarkName) {
        Intent intent = new Intent(context, OthersSetRemarkNameActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("remarkName", remarkName);
        context.startActivity(intent);

    }

    /**
     * initActivity uses this stored helper for the title and the menu item, so this must be set
     * before initActivity runs.
     */
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("备注名");
        mFragment = OthersSetRemarkFragment.newInstance();
        // Passing the whole extras bundle lets the fragment read the exact keys that startSelf
        // wrote.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);

        // The menu listener calls into the fragment created above, so mFragment must be assigned
        // before the user can tap it.
        mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.setRemarkName();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
