/*
 * Builds the radio home screen as a ViewPager of three RadioListFragment pages (all, follow, mine)
 * linked to a TabLayout with custom tab views. onCreate creates the pages once and passes each one
 * its tab type through arguments. initView attaches them through MyAdapter and selects initTab, so
 * setInitTab must be called before initView runs. TAB_COLLECT is defined, but no page is created
 * for it.
 */
package cn.galtalor.summer.feature.radio;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioMainFragment extends BaseFragment {

  /**
   * These values serve both as pager positions and as the "type" argument read by
   * RadioListFragment; only 0 to 2 have pages here.
   */
  public static final int TAB_ALL = 0;
  public static final int TAB_FOLLOW = 1;
  public static final int TAB_MINE = 2;
  public static final int TAB_COLLECT = 3;


  TabLayout mTabLayout;
  ViewPager mViewPager;

  private int initTab = 0;

  /**
   * 初始显示哪个tab
   */
  public void setInitTab(int initTab) {
    this.initTab = initTab;
  }

  /**
   * fragments and names are parallel: names[i] titles page i, so a page added without a name makes
   * getTabView and getPageTitle go out of bounds.
   */
  List<Fragment> fragments = new ArrayList<>();
  String[] names = {"电台", "关注", "我的"};

  public static RadioMainFragment newInstance() {
    return new RadioMainFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pages are created in onCreate, so the same instances survive repeated initView calls and
    // keep their loaded lists.
    RadioListFragment fragment = RadioListFragment.newInstance();
    Bundle bundle = new Bundle();
    bundle.putInt("type", TAB_ALL);
    fragment.setArguments(bundle);
    fragments.add(fragment);

    RadioListFragment fragment1 = RadioListFragment.newInstance();
    Bundle bundle1 = new Bundle();
    bundle1.putInt("type", TAB_FOLLOW);
    fragment1.setArguments(bundle1);
    fragments.add(fragment1);

    RadioListFragment fragment2 = RadioListFragment.newInstance();
    Bundle bundle2 = new Bundle();
    bundle2.putInt("type", TAB_MINE);
    fragment2.setArguments(bundle2);
    fragments.add(fragment2);

  }


  @Override
  protected void initView(View mRootView, Bundle savedInstanceState) {
    super.initView(mRootView, savedInstanceState);
    // The child fragment manager is used because the pages are nested inside this fragment.
    MyAdapter adapter = new MyAdapter(getChildFragmentManager());
    mViewPager.setAdapter(adapter);
    mTabLayout.setupWithViewPager(mViewPager);
    // Custom views are set after setupWithViewPager, because that call creates the tabs from the
    // adapter's page titles.
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(adapter.getTabView(i));
      }
    }
    DisplayUtils.updateTabIndicator(mTabLayout, true);

    // Example: initTab 2 opens the "我的" tab, while initTab 3 (TAB_COLLECT) has no page and falls
    // back to 0.
    mViewPager.setCurrentItem(initTab < fragments.size() ? initTab : 0);
  }

  /**
   * Assumes the context is an Activity and finishes it.
   */
  public void onBackClick(){
    ((Activity) getContext()).finish();
  }

  public void onAddClick(){
    PublishRadioMainActivity.startSelf(getContext());
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_radio_main;
  }


  public class MyAdapter extends FragmentPagerAdapter {

    public MyAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Inflated without a parent, since TabLayout attaches it as the tab's custom view.
     */
    public View getTabView(int position) {
      View view =
        LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
      TextView title = (TextView) view.findViewById(R.id.title);
      title.setText(names[position]);
      return view;
    }

    /**
     * Returns the instances built in onCreate; FragmentPagerAdapter asks for an item only when the
     * manager has no fragment at that position yet.
     */
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
      return names[position];
    }
  }
}
