/*
 * Hosts a RadioMainFragment on a full-screen page with the toolbar hidden, opening on the tab
 * index passed to startSelf and logging a page view.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

/**
 * 电台首页和列表页 发布按钮也在这个页面
 */
public class RadioMainActivity extends BaseNoInjectActvity {


  ToolbarHelper mToolbarHelper;
  private RadioMainFragment mFragment;

  /**
   * Intent extra holding the tab to open; when it is absent the first (all-stations) tab is used.
   */
  public static final String TAB_INDEX_KEY = "tab_index";

  /**
   * tabIndex should be a RadioMainFragment TAB_ constant; values with no page, such as
   * TAB_COLLECT, make the fragment fall back to the first tab.
   */
  public static void startSelf(Context context, int tabIndex) {
    Intent intent = new Intent(context, RadioMainActivity.class);
    intent.putExtra(TAB_INDEX_KEY, tabIndex);
    context.startActivity(intent);
  }

  @Override
  protected void initToolbar(ToolbarHelper toolbarHelper) {
    mToolbarHelper = toolbarHelper;
  }

  @Override
  protected void initActivity(Bundle savedInstanceBundle) {
    mToolbarHelper.hide();
    mFragment = RadioMainFragment.newInstance();
    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    // The initial tab must be set before the fragment's initView runs, because initView reads it.
    mFragment.setInitTab(getIntent().getIntExtra(TAB_INDEX_KEY, RadioMainFragment.TAB_ALL));
    // 统计
    ThrdStatisticsAPI.submitLog("pv_school_radio_home");
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_layout;
  }
}
