/*
 * Two-page chat screen: a ViewPager with tabs holds a GroupChatLightningFragment and a
 * GroupChatGroupFragment, created in onCreate and served by the inner FragmentPagerAdapter through
 * the child fragment manager. initView builds each tab's custom view from names and opens the page
 * picked by setInitTab. onAddClick opens the creation screen for the current page, and onBackClick
 * finishes the hosting activity.
 */
package cn.galtalor.summer.feature.groupchat;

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

public class GroupChatMainFragment extends BaseFragment {

    ViewPager mViewPager;
    public static final int TAB_LIGHTNING = 0;
    public static final int TAB_GROUP = 1;

    /**
     * Set through setInitTab, which takes effect only if called before initView; values at or
     * beyond the fragment count fall back to the lightning page.
     */
    private int initTab = TAB_LIGHTNING;

    /**
     * Index order must match names and the TAB_ constants: index 0 is the lightning page, index 1
     * the group page.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] names = {"闪聊", "群组"};
    TabLayout mTabLayout;

    public static GroupChatMainFragment newInstance() {
        return new GroupChatMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per onCreate; getItem returns these same instances instead of creating new
        // ones.
        fragments.add(GroupChatLightningFragment.newInstance());
        fragments.add(GroupChatGroupFragment.newInstance());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_chat_room;
    }

    public void setInitTab(int initTab) {
        this.initTab = initTab;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager must run first so the tabs exist; each one then gets a custom view
        // whose label comes from names at the same index.
        for(int i = 0; i < mTabLayout.getTabCount(); i++){
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(myAdapter.getTabView(i));
            }
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);
        // With initTab 1 the group page opens; with 5 the test 5 < 2 fails and page 0 opens.
        mViewPager.setCurrentItem(initTab < fragments.size() ? initTab : TAB_LIGHTNING);

    }


    public void onBackClick() {
        ((Activity) getContext()).finish();
    }


    public void onAddClick() {
        // The current page's fragment becomes the target of the creation screen, and the page
        // index picks the creation type, 0 or 1.
        Fragment fragment = fragments.get(mViewPager.getCurrentItem());
        if(mViewPager.getCurrentItem() == TAB_LIGHTNING){
            CreateGroupChatMainActivity.startCreate(fragment, TAB_LIGHTNING);
        }else{
            CreateGroupChatMainActivity.startCreate(fragment, TAB_GROUP);
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);

        }

        public View getTabView(int position){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(names[position]);
            return view;
        }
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
