/*
 * Hosts a GiftDetailListFragment for one scope and gift id. startSelf packs scope and id into the
 * Intent, and initActivity titles the toolbar from the scope. It then hands the whole extras
 * bundle to the fragment as its arguments, so the activity and fragment share the "scope" and "id"
 * keys.
 */
package cn.galtalor.summer.feature.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class GiftDetailListActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;
    private GiftDetailListFragment mFragment;

    /**
     * The second parameter is stored under the key "scope"; GiftDetailListFragment reads its
     * arguments with these same two keys.
     */
    public static void startSelf(Context context, String spoce, String id) {
        Intent i = new Intent(context, GiftDetailListActivity.class);
        i.putExtra("scope", spoce);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Stored because initActivity sets the title on it, so this depends on initToolbar having
        // run before initActivity.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Only the exact value "presented" gets the sent-gifts title; any other scope, or a
        // missing extra, falls to the received-gifts title.
        if ("presented".equals(getIntent().getStringExtra("scope"))) {
            mToolbarHelper.setTitle("我送出的");
        } else {
            mToolbarHelper.setTitle("我收到的");
        }

        mFragment = GiftDetailListFragment.newInstance();
        // Passing the extras unchanged is what gives the fragment its "scope" and "id" arguments;
        // without this, getArguments() in the fragment would be null.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
