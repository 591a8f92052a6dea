/*
 * Shows the presenter's view fragment inside the activity layout and turns the toolbar's menu
 * title into a switch between the "school" and "global" filter values. initActivity gets the
 * fragment from the injected presenter and styles the menu title. It then installs a click
 * listener that flips the filter stored through SummerKeeper, restyles the title and refreshes the
 * fragment. The stored filter is the shared state: isSelfSchool reads it again on each call, so
 * the button's look and the fragment's reload both follow the value written last.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.UnitUtils;

import javax.inject.Inject;

public class RabbitHoleActivity extends BaseActvity {
    public static final String extra_id = "id";
    /**
     * Set in initToolbar and used without a null check in initActivity, so initToolbar has to run
     * first.
     */
    ToolbarHelper mToolbarHelper;
    RabbitHoleFragment fragment;
    @Inject
    RabbitHolePresenter rabbitHolePresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The cast requires the presenter's view to be a RabbitHoleFragment; any other view type
        // throws ClassCastException here.
        fragment = ((RabbitHoleFragment) (rabbitHolePresenter.getView()));
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        mToolbarHelper.setTitle("兔子洞");
        final TextView tv = mToolbarHelper.getMenuTitle();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        ViewGroup.LayoutParams p = tv.getLayoutParams();
        // This cast holds only while the menu title sits directly inside a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) p;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        tv.setPadding(UnitUtils.dip2px(10), UnitUtils.dip2px(3), UnitUtils.dip2px(10), UnitUtils.dip2px(3));
        tv.setLayoutParams(lp);
        // Sets the starting background from the stored filter before any click.
        updateFilter(tv);
        mToolbarHelper.setMenuTitle("本校", new View.OnClickListener() {
            // Negating isSelfSchool flips the value: a stored "school" writes "global", and any
            // other stored value, null included, writes "school".
            @Override
            public void onClick(View view) {
                // 更新 filter
                SummerKeeper.writeSchoolFilter(getSchoolFilter(!isSelfSchool()));
                updateFilter(tv);

                // Reloads the fragment's content so it matches the filter just written.
                fragment.onRefresh();
            }
        });
    }

    private void updateFilter(TextView tv) {
        if (isSelfSchool()) {
            tv.setBackgroundResource(R.drawable.common_white_corner_bg);
        } else {
            tv.setBackgroundResource(R.drawable.toolbar_menu_bg);
        }
    }

    private boolean isSelfSchool() {
        // Calling equals on the literal means a null stored filter gives false, so the "global"
        // look is used.
        return "school".equals(SummerKeeper.readSchoolFilter());
    }

    private String getSchoolFilter(boolean isSelfSchool) {
        return isSelfSchool ? "school" : "global";
    }
}
