/*
 * Pages through a list of grid views, one grid per page. Each grid is added to the pager's
 * container when its page is created and removed when the page is destroyed.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板ViewPager适配器
 */

public class ViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridList = new ArrayList<>();

    /**
     * Replaces the whole list. The grids are copied into this adapter's own list, so later changes
     * to the caller's list are not seen.
     */
    public void add(List<GridView> gridList) {
        if (this.gridList.size() > 0) {
            this.gridList.clear();
        }
        this.gridList.addAll(gridList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // the replaced grids appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the grid view itself, so an identity check is enough.
        return view == object;
    }
}
