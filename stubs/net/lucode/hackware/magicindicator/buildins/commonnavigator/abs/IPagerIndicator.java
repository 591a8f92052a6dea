// Stand-in for MagicIndicator (net.lucode.hackware, not served by a registry): the mark under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The place of each title inside the navigator, given after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
