/*
 * Opens the picker for one profile kind. startSelf carries TYPE_AGE or TYPE_CONSTELLATION in the
 * intent, and initActivity reads it back, falling back to TYPE_AGE. initActivity then picks the
 * toolbar title and hands the same value to SelectLuckyProfileFragment through its arguments. The
 * toolbar's save entry calls the fragment's complete(), which posts the selection.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectLuckyProfileActivity extends BaseNoInjectActvity {
    private SelectLuckyProfileFragment mFragment;
    public static final String TYPE_KEY = "type";
    public static final int TYPE_AGE = 0;
    public static final int TYPE_CONSTELLATION = 1;
    private int type = TYPE_AGE;

    public static void startSelf(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra(TYPE_KEY, type);
        intent.setClass(context, SelectLuckyProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // initActivity reads this field, so it depends on initToolbar having run first.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(TYPE_KEY, TYPE_AGE);
        mFragment = SelectLuckyProfileFragment.newInstance();

        String title = "选择年龄";
        if (type == TYPE_CONSTELLATION) {
           title = "选择星座";
        }

        mToolbarHelper.setTitle(title);
        mToolbarHelper.setMenuTitle("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.complete();
            }
        });

        Bundle args = new Bundle();
        // "type" is the key the fragment reads in initView. The arguments are set before the
        // fragment is added, so the value is present when its view is built.
        args.putInt("type", type);
        mFragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    ToolbarHelper mToolbarHelper;
}
