/*
 * Opens the subscription detail screen: a static starter puts either an id or a whole item into
 * the intent extras. On creation the activity hosts one detail fragment in its container and
 * passes those extras unchanged as the fragment's arguments.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.ActivityUtils;

public class SubscriptionDetailActivity extends BaseNoInjectActvity{

    private SubscriptionDetailFragment mFragment;
    ToolbarHelper mToolbarHelper;
    public static void startSelf(Context context, String id){
        Intent intent= new Intent(context, SubscriptionDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Passes the whole item under "data", which the fragment prefers over "id" and can show in the
     * header before any fetch returns.
     */
    public static void startSelf(Context context, SubscriptionItem item){
        Intent intent= new Intent(context, SubscriptionDetailActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        // This is the only place the helper is stored, so initActivity relies on this having run
        // first.
        mToolbarHelper =helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("订阅号");
        mFragment =SubscriptionDetailFragment.newInstance();
        // Copying the full extras bundle keeps the "id" and "data" keys that the fragment reads.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
