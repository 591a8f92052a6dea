/*
 * Styles tab bars in two ways. The updateTabIndicator overloads reach into a support-library
 * TabLayout by reflection, reading its private tab strip and a private child view of each tab,
 * then clear padding and backgrounds and set margins, and optionally widths. The initCommonTabBar
 * overloads and initTabBarHaveDot build a MagicIndicator CommonNavigator whose adapter takes its
 * count and titles from a TabBarTitleDelegate, bolds and enlarges the selected title, and draws a
 * fixed-width line under it. That navigator is bound to the ViewPager so swipes and taps stay in
 * step. setTitleBadgeRedPointShow toggles red dots on a bar built by initTabBarHaveDot.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

import com.hyphenate.util.DensityUtil;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class DisplayUtils {

    /**
     * 更新单个按钮的长度等信息
     *
     * @param mTab
     * @param setWidth
     */
    public static void updateTabIndicator(TabLayout mTab, boolean setWidth) {
        // Passes 10 dip, converted by UnitUtils.dip2px, as the leftRightPadding argument.
        updateTabIndicator(mTab, setWidth, UnitUtils.dip2px(10));
    }

    /**
     * 更新单个按钮的长度等信息
     *
     * @param mTab
     * @param setWidth   为true时按标题文字宽度设置tab宽度
     * @param leftRightPadding
     */
    public static void updateTabIndicator(TabLayout mTab, boolean setWidth, int leftRightPadding) {
        // Depends on TabLayout keeping its tabs in a private field named mTabStrip and on each tab
        // view holding a private mCustomView; if either name is absent or a cast fails, the
        // exception is printed and the remaining tabs are left unchanged.
        try {
            Field tabStrip = mTab.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) tabStrip.get(mTab);
            // Turning off clipping on the strip lets content drawn outside a tab's bounds stay
            // visible.
            linearLayout.setClipChildren(false);
            linearLayout.setClipToPadding(false);
            //设置tab容器的背景为透明色
            linearLayout.setBackgroundColor(Color.parseColor("#00000000"));
            int leftRightMargin;
            // Two tabs get 30 dip margins on each side, while one tab or three or more get 20 dip;
            // adjacent tabs are therefore separated by twice that value.
            if (linearLayout.getChildCount() == 2) {
                leftRightMargin = UnitUtils.dip2px(30);
            } else {
                leftRightMargin = UnitUtils.dip2px(20);
            }
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                Field mView = view.getClass().getDeclaredField("mCustomView");
                mView.setAccessible(true);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The width comes from the TextView with id R.id.title inside each tab's custom
                // view, so every tab must have been given such a custom view.
                if (setWidth) {
                    ViewGroup v = (ViewGroup) mView.get(view);
                    TextView tv = (TextView) v.findViewById(R.id.title);
                    int width = tv.getWidth();
                    // A width of 0 means the view has not been laid out yet; measure(0, 0) passes
                    // UNSPECIFIED specs so the text reports its natural width instead.
                    if (width == 0) {
                        tv.measure(0, 0);
                        width = tv.getMeasuredWidth();
                    }
                    params.width = width;
                }
                //让标签选中按钮的背景等距
                params.leftMargin = leftRightMargin;
                params.rightMargin = leftRightMargin;
                view.setLayoutParams(params);
                //让子控件不超出父控件范围
                ((ViewGroup) view).setClipChildren(false);
                ((ViewGroup) view).setClipToPadding(false);
                //设置tab padding 为 0
                view.setPadding(0, 0, 0, 0);
                //设置按钮的background为透明色
                view.setBackgroundColor(Color.parseColor("#00000000"));
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据总宽度和各标题文字宽度设置每个tab的左右间距
     *
     * @param mTab
     * @param width
     */
    public static void updateTabIndicator(TabLayout mTab, int width) {
        // Reads a private mTextView from each tab view instead of a custom view, so it works on
        // tabs using the default layout; only the two reflection exceptions are caught, so a
        // failed cast propagates to the caller.
        try {
            Field tabStrip = mTab.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) tabStrip.get(mTab);
            //设置tab容器的背景为透明色
            linearLayout.setBackgroundColor(Color.parseColor("#00000000"));
            // Each tab's share is width divided by the tab count, and the smallest half-gap
            // between a share and its text sets one margin for all tabs. For width 1080 and four
            // titles measuring 100, 120, 150 and 90 px, each share is 270 and the half-gaps are
            // 85, 75, 60 and 90, so 60 minus 5 dip becomes every left and right margin. Integer
            // division rounds each step down.
            int childWidth = Integer.MAX_VALUE;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ViewGroup view = (ViewGroup) linearLayout.getChildAt(i);
                Field mView = view.getClass().getDeclaredField("mTextView");
                mView.setAccessible(true);
                TextView tv = (TextView) mView.get(view);
                int tvWordWidth = tv.getWidth();
                if (tvWordWidth == 0) {
                    tv.measure(0, 0);
                    tvWordWidth = tv.getMeasuredWidth();
                }
                //获取所有展示文字间距的最小者
                childWidth = Math.min((width / linearLayout.getChildCount() - tvWordWidth) / 2, childWidth);
            }
            // A title wider than its share gives a negative half-gap, and the negative margin
            // makes neighbouring tabs overlap; with no tabs the second loop does not run, so
            // MAX_VALUE is never applied.
            int margin = childWidth - UnitUtils.dip2px(5);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ViewGroup mTabsContainer = (ViewGroup) linearLayout.getChildAt(i);
                Field mTabView = mTabsContainer.getClass().getDeclaredField("mTextView");
                mTabView.setAccessible(true);
                //设置tab padding 为 0
                mTabsContainer.setPadding(0, 0, 0, 0);
                //设置按钮的background为透明色
                mTabsContainer.setBackgroundColor(Color.parseColor("#00000000"));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabsContainer.getLayoutParams();
                //让标签选中按钮的背景等距
                params.leftMargin = margin;
                params.rightMargin = margin;
                mTabsContainer.setLayoutParams(params);
                mTabsContainer.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public static void initCommonTabBar(Context context, MagicIndicator magicIndicator, ViewPager viewPager, final TabBarTitleDelegate delegate) {
        // Uses the given three colours for the normal title, the selected title and the indicator,
        // and false for the adjust-mode flag; the next overload adds 16 sp normal and 18 sp
        // selected text.
        initCommonTabBar(context, magicIndicator, viewPager, delegate, "#1a1b1e", "#1a1b1e", "#FEc43a", false);
    }

    public static void initCommonTabBar(Context context, MagicIndicator magicIndicator, ViewPager viewPager, final TabBarTitleDelegate delegate,
                                        final String normalColor, final String selectColor, final String indicatorColor, final boolean hasScrolled) {
        initCommonTabBar(context, magicIndicator, viewPager, delegate, normalColor, selectColor, 16, 18, indicatorColor, hasScrolled);
    }

    public static void initCommonTabBar(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, final TabBarTitleDelegate delegate,
                                        final String normalColor, final String selectColor, final int normalTabTextSize, final int selectTabTextSize, final String indicatorColor, final boolean scrollable) {
        // Builds a fresh navigator on every call and installs it on magicIndicator, replacing any
        // navigator set before.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // The flag named scrollable is handed straight to setAdjustMode, so true turns the
        // library's adjust mode on.
        commonNavigator.setAdjustMode(scrollable);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null delegate reports zero tabs; getTitleView still calls delegate.getTitle,
                // so any tab that is built needs a non-null delegate.
                return delegate == null ? 0 : delegate.getSize();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // An anonymous subclass adds size and weight changes to the library's colour fade:
                // onEnter runs as a page becomes selected and switches to fake bold at
                // selectTabTextSize, and onLeave restores normal weight and normalTabTextSize.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTabTextSize);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTabTextSize);
                    }
                };
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                simplePagerTitleView.setNormalColor(Color.parseColor(normalColor));
                simplePagerTitleView.setSelectedColor(Color.parseColor(selectColor));
                simplePagerTitleView.setText(delegate.getTitle(index));
                // With exactly two tabs each title gets 30 dip of side padding, otherwise 20 dip,
                // which widens each title view around its text.
                if (getCount() == 2) {
                    int padding = UIUtil.dip2px(context, 30);
                    simplePagerTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 20);
                    simplePagerTitleView.setPadding(padding, 0, padding, 0);
                }
                // Titles start at the normal size; onEnter enlarges the current one once the pager
                // reports it.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTabTextSize);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding made below reports the
                        // page change back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dip from setLineWidth whatever the
                // title width; it is 4 dip tall with 2 dip rounded corners and a 3 dip y offset,
                // and its end edge follows a decelerate interpolator of factor 2.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor(indicatorColor));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to magicIndicator,
        // which drives onEnter, onLeave and the line's movement.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Builds the same navigator as the ten-argument initCommonTabBar, except that padding for
     * counts other than two is 10 dip and each title is wrapped in a BadgePagerTitleView carrying
     * a hidden red-dot image.
     */
    public static void initTabBarHaveDot(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, final TabBarTitleDelegate delegate,
                                         final String normalColor, final String selectColor, final int normalTabTextSize, final int selectTabTextSize, final String indicatorColor, final boolean scrollable) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(scrollable);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return delegate == null ? 0 : delegate.getSize();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTabTextSize);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTabTextSize);
                    }
                };
                simplePagerTitleView.setNormalColor(Color.parseColor(normalColor));
                simplePagerTitleView.setSelectedColor(Color.parseColor(selectColor));
                simplePagerTitleView.setText(delegate.getTitle(index));
                if (getCount() == 2) {
                    int padding = UIUtil.dip2px(context, 30);
                    simplePagerTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 10);
                    simplePagerTitleView.setPadding(padding, 0, padding, 0);
                }
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTabTextSize);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                // The wrapper, not the inner title view, is returned, so nav.getPagerTitleView
                // yields BadgePagerTitleView instances for this bar.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ImageView badgeImageView = new ImageView(context);
                badgeImageView.setImageResource(R.drawable.new_activity_red_point_unread);
                badgePagerTitleView.setBadgeView(badgeImageView);
                // With auto-cancel off, a visible dot stays when its tab is selected, so only
                // setTitleBadgeRedPointShow changes it.
                badgePagerTitleView.setAutoCancelBadge(false);
                // The dot is anchored to the right edge and moved 32 dip left for two tabs or 22
                // dip left otherwise, and is offset 8 dip from the top anchor.
                if (getCount() == 2) {
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -DensityUtil.dip2px(context, 32)));
                } else {
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -DensityUtil.dip2px(context, 22)));
                }
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, DensityUtil.dip2px(context, 8)));
                // Every dot starts hidden.
                badgePagerTitleView.getBadgeView().setVisibility(View.GONE);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor(indicatorColor));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Entry i of showBadges controls tab i. The navigator must come from initTabBarHaveDot,
     * because a plain title view fails the cast; any exception is printed, leaving earlier tabs
     * updated and later ones untouched.
     */
    public static void setTitleBadgeRedPointShow(MagicIndicator indicator, boolean[] showBadges) {
        try {
            //设置item上角标显示
            CommonNavigator nav = (CommonNavigator) indicator.getNavigator();
            for (int i = 0; i < showBadges.length; i++) {
                BadgePagerTitleView badgeTitleView0 = (BadgePagerTitleView) nav.getPagerTitleView(i);
                badgeTitleView0.getBadgeView().setVisibility(showBadges[i] ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the tab bar's contents: getSize gives the tab count, and getTitle is asked for the
     * text at each index from 0 to getSize() - 1.
     */
    public interface TabBarTitleDelegate {
        int getSize();

        String getTitle(int index);
    }
}
