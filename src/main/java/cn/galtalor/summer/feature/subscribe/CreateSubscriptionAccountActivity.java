/*
 * Hosts CreateSubscriptionAccountFragment in either create or edit mode. The static starters put a
 * mode extra into the Intent, and for edit they also add the SubscriptionItem under "data".
 * initActivity reads the mode, sets the toolbar title and hands every Intent extra to the fragment
 * as its arguments, where the fragment reads them back.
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

public class CreateSubscriptionAccountActivity extends BaseNoInjectActvity {

    public static final int MODE_CREATE = 2;
    public static final int MODE_EDIT = 3;

    /**
     * initToolbar stores this and initActivity uses it, so the toolbar must be set up first or the
     * title calls fail.
     */
    ToolbarHelper mToolbarHelper;
    CreateSubscriptionAccountFragment mCreateFragment;

    public static void startForCreate(Context context) {
        Intent intent = new Intent(context, CreateSubscriptionAccountActivity.class);
        intent.putExtra("mode", MODE_CREATE);
        context.startActivity(intent);
    }

    public static void startForEdit(Context context,SubscriptionItem data) {
        Intent intent = new Intent(context, CreateSubscriptionAccountActivity.class);
        intent.putExtra("mode", MODE_EDIT);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // A missing mode extra reads as 0, which matches neither constant, so no fragment is added
        // and the title stays unchanged.
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == MODE_CREATE) {
            mToolbarHelper.setTitle("创建订阅号");
            mCreateFragment = CreateSubscriptionAccountFragment.newInstance();
            // Forwarding the extras gives the fragment the mode and, when editing, the data item.
            mCreateFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mCreateFragment);
        } else if (mode == MODE_EDIT) {
            mToolbarHelper.setTitle("编辑订阅号");
            mCreateFragment = CreateSubscriptionAccountFragment.newInstance();
            mCreateFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mCreateFragment);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
