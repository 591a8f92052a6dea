/*
 * Pages a fixed set of user fragments through a view pager whose page count follows the last list
 * passed to setList. Page positions wrap onto the fragment list by remainder, so when there are
 * more pages than fragments, the same fragment instances are reused.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeItemPageAdapter extends FragmentPagerAdapter {

    private List<LuckyUserFragment> fragments;
    private List<UserBean> userBeans = new ArrayList<>();

    public HomeItemPageAdapter(FragmentManager fm, List<LuckyUserFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Replaces the data copy and tells the pager to recount; the list's contents are copied, so
     * later changes to the caller's list are not seen.
     */
    public void setList(List<UserBean> list) {
        userBeans.clear();
        userBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // With three fragments, page 4 maps to fragment 1 (4 % 3).
        return fragments.get(position % fragments.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The wrapped position is passed up, so the fragment manager looks up the fragment by the
        // same wrapped index that getItem uses.
        return super.instantiateItem(container, position % fragments.size());
    }

    /**
     * Pages are left in place when they scroll away; nothing is removed here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return userBeans.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
