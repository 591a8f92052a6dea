/*
 * Hosts CreateOfflineActFragment for either creating or editing an offline activity. Both static
 * starters set the edit flag, and startEdit also attaches the OfflineAct. initActivity picks the
 * toolbar title from the flag and passes every intent extra on as the fragment's arguments, which
 * is how the fragment learns the mode and the data.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.util.ActivityUtils;

public class CreateOfflineActActivity extends BaseNoInjectActvity {
    public static final String EDIT_KEY = "edit";
    public static final String DATA_KEY = "data";
    private CreateOfflineActFragment fragment;

    /**
     * Stored only by initToolbar; initActivity uses it for the title, so initToolbar must have run
     * before initActivity.
     */
    ToolbarHelper mToolbarHelper;
    public static void startCreate(Context context) {
        Intent intent = new Intent(context, CreateOfflineActActivity.class);
        intent.putExtra(EDIT_KEY, false);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, OfflineAct act) {
        Intent intent = new Intent(context, CreateOfflineActActivity.class);
        intent.putExtra(EDIT_KEY, true);
        intent.putExtra(DATA_KEY, act);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        boolean isEdit = getIntent().getBooleanExtra(EDIT_KEY, false);
        if (isEdit) {
            mToolbarHelper.setTitle("编辑活动");
        } else {
            mToolbarHelper.setTitle("发起活动");
        }
        fragment = CreateOfflineActFragment.newInstance();
        // Without these arguments the fragment's getArguments() in initView would have nothing to
        // read.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout,
                fragment);
    }
}
