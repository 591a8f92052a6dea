/*
 * Hosts VotesHistoryFragment in a generic container layout for one photo, identified by the id
 * extra. startSelf puts the id into the launching intent. initActivity hands the whole extras
 * bundle to the fragment as its arguments, where the fragment reads the id, and then sets a fixed
 * toolbar title.
 */
package cn.galtalor.summer.feature.photowall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class VotesHistoryActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, VotesHistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // mToolbarHelper must already be set by initToolbar before this runs; otherwise setTitle
        // at the end throws a NullPointerException.
        VotesHistoryFragment votesHistoryFragment = VotesHistoryFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        votesHistoryFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, votesHistoryFragment);
        mToolbarHelper.setTitle("谁赞了我");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
