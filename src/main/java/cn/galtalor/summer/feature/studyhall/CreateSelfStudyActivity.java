/*
 * Hosts the self-study creation form: the toolbar gets a title and a text menu action, and that
 * action forwards to the hosted fragment's submit method, which does the validating and posting.
 */
package cn.galtalor.summer.feature.studyhall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class CreateSelfStudyActivity extends BaseNoInjectActvity {

    /**
     * Set only in initToolbar, so initActivity depends on that hook having run before it.
     */
    ToolbarHelper mToolbarHelper;
    private CreateSelfStudyFragment fragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, CreateSelfStudyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我要上自习");
        mToolbarHelper.setMenuTitle("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragment is assigned further down in this same method, before any tap on the
                // menu can be dispatched.
                fragment.submit();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();

        fragment = CreateSelfStudyFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
