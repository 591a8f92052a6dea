/*
 * Edits the user's profile through an injected ProfilePresenter whose view is a ProfileFragment.
 * initActivity adds that view to the container, puts a submit action in the toolbar menu that
 * calls submit on it, and logs a page view. The fragment reports back through
 * ProfileListener.onSubmited, which closes the activity.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.ProfilePresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class ProfileActivity extends BaseActvity implements ProfileFragment.ProfileListener {


    /**
     * Must be injected before initActivity, which casts getView() to both ProfileFragment and
     * Fragment; a view of any other type throws ClassCastException.
     */
    @Inject
    ProfilePresenter profilePresenter;
    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("");
        mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfileFragment) profilePresenter.getView()).submit();
            }
        });

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) profilePresenter.getView());
        // Logs the profile-edit page view once per initActivity call.
        ThrdStatisticsAPI.submitLog("pv_user_info_edit");
    }

    @Override
    public void onSubmited() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
