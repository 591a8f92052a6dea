/*
 * Hosts DormitoryDetailsFragment for viewing and saving a dormitory. startSelf puts the
 * DormitoryInfo into the intent under "data". initActivity passes the intent extras to the
 * fragment as its arguments, adds the fragment, and wires the toolbar's save menu to the
 * fragment's save. initActivity relies on initToolbar having already stored the helper.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.util.ActivityUtils;

/**
 * 宿舍详情页（用于修改）
 * */
public class DormitoryDetailsActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    DormitoryDetailsFragment fragment;

    public static void startSelf(Context context, DormitoryInfo dormitoryInfo) {
        Intent intent = new Intent(context, DormitoryDetailsActivity.class);
        // The fragment receives these extras as its arguments, so it finds the info under the same
        // "data" key.
        intent.putExtra("data", dormitoryInfo);
        context.startActivity(intent);
    }
    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("宿舍详情");
        // fragment is assigned a few lines below; the listener reads it only when clicked, by
        // which time it is set.
        mToolbarHelper.setMenuTitle("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.save();
            }
        });
        fragment = DormitoryDetailsFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,
                fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
