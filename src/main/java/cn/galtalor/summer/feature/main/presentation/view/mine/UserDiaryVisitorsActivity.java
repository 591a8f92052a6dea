/*
 * Hosts a VisitorsDiaryListFragment, configured through an arguments bundle, in this activity's
 * container; startSelf opens it without any extras.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class UserDiaryVisitorsActivity extends BaseNoInjectActvity {

    VisitorsDiaryListFragment fragment;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, UserDiaryVisitorsActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_diary_visitors;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The "type" value and the "key_from_page" label are left for the fragment to read.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 7);
        bundle.putString("key_from_page", "24h内看过我日记的人");
        fragment = VisitorsDiaryListFragment.newInstance();
        // Arguments are attached before the fragment is added, because a fragment whose state has
        // been saved rejects setArguments.
        fragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
