/*
 * Process-wide store of the navigation-bar themes and of which one is active. The constructor
 * builds a fixed list of six themes, each with preview images and five selected-state tab icons,
 * and then reads the saved theme id. saveCurrentThemeId updates that id, persists it through
 * SummerKeeper and posts NavBarUpdatedEvent so subscribers can redraw. getNavBarItemDrawable turns
 * the active theme into a selected/unselected drawable for one tab position.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.feature.vip.event.NavBarUpdatedEvent;
import cn.galtalor.summer.feature.vip.model.NavBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NavBarManager {

    /**
     * Matches the id of the last entry built in the constructor, so a lookup by this id always
     * finds a theme.
     */
    public static final int DEFAULT_THEME_ID = 0;

    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static NavBarManager sNavBarManager;
    /**
     * Unselected icons used only by the default theme, one per tab position, in the same order as
     * each theme's selectedIcons.
     */
    private int[] DEFAULT_ICONS = {
            R.drawable.icon_nearby_default,
            R.drawable.icon_message_default,
            R.drawable.icon_fresh_default,
            R.drawable.icon_find_default,
            R.drawable.icon_me_default
    };

    private int currentThemeId;
    /**
     * Holds exactly the six themes added in the constructor, with ids 1 to 5 and then 0.
     */
    private List<NavBar> data = new ArrayList<>();
    public static NavBarManager getInstance() {
        if (sNavBarManager == null) {
            sNavBarManager = new NavBarManager();
        }
        return sNavBarManager;
    }

    public int getCurrentThemeId() {
        return currentThemeId;
    }

    public void saveCurrentThemeId(int currentThemeId) {
        this.currentThemeId = currentThemeId;
        SummerKeeper.writeCurrentThemeId(currentThemeId);
        // Posted after the value is both held in memory and persisted, so a subscriber that calls
        // getCurrentNavBar sees the new theme.
        EventBus.getDefault().post(new NavBarUpdatedEvent());
    }

    private boolean isDefaultTheme() {
        return currentThemeId == DEFAULT_THEME_ID;
    }

    private NavBarManager() {
        data.add(new NavBar(1, "单身狗", R.drawable.image_icon_dog, R.drawable.image_case_dog, new int[]{
                R.drawable.icon_dog_nearby_selected,
                R.drawable.icon_dog_message_selected,
                R.drawable.icon_dog_fresh_selected,
                R.drawable.icon_dog_find_selected,
                R.drawable.icon_dog_me_selected
        }));
        data.add(new NavBar(2, "甜蜜爱心", R.drawable.image_icon_heart, R.drawable.image_case_heart, new int[]{
                R.drawable.icon_heart_nearby_selected,
                R.drawable.icon_heart_message_selected,
                R.drawable.icon_heart_fresh_selected,
                R.drawable.icon_heart_find_selected,
                R.drawable.icon_heart_me_selected
        }));
        data.add(new NavBar(3, "夏天版", R.drawable.image_icon_summer, R.drawable.image_case_summer, new int[]{
                R.drawable.icon_summer_nearby_selected,
                R.drawable.icon_summer_message_selected,
                R.drawable.icon_summer_fresh_selected,
                R.drawable.icon_summer_find_selected,
                R.drawable.icon_summer_me_selected
        }));
        data.add(new NavBar(4, "学霸版本", R.drawable.image_icon_study, R.drawable.image_case_study, new int[]{
                R.drawable.icon_study_nearby_selected,
                R.drawable.icon_study_message_selected,
                R.drawable.icon_study_fresh_selected,
                R.drawable.icon_study_find_selected,
                R.drawable.icon_study_me_selected
        }));
        data.add(new NavBar(5, "锦鲤版", R.drawable.image_icon_lucky, R.drawable.image_case_lucky, new int[]{
                R.drawable.icon_lucky_nearby_selected,
                R.drawable.icon_lucky_message_selected,
                R.drawable.icon_lucky_fresh_selected,
                R.drawable.icon_lucky_find_selected,
                R.drawable.icon_lucky_me_selected
        }));
        data.add(new NavBar(0, "默认", R.drawable.image_icon_default, R.drawable.image_case_default, new int[]{
                R.drawable.icon_nearby_selected,
                R.drawable.icon_message_selected,
                R.drawable.icon_fresh_selected,
                R.drawable.icon_find_selected,
                R.drawable.icon_me_selected
        }));

        // If the saved id matches no entry, getCurrentNavBar falls back to the default theme
        // instead of failing.
        currentThemeId = SummerKeeper.readCurrentThemeId();
    }

    public NavBar getCurrentNavBar() {
        NavBar navBar = getNavBar(currentThemeId);
        if (navBar == null) {
            // Example: a stored id of 7 finds nothing, so the id 0 entry is returned; because that
            // entry always exists, the result is not null.
            navBar = getNavBar(DEFAULT_THEME_ID);
        }
        return navBar;
    }

    private NavBar getNavBar(int id) {
        // Linear search over the six entries; the first matching id wins, and an unknown id
        // returns null.
        for (NavBar item: data) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public List<NavBar> getAllNavBars() {
        // The live internal list is returned, so any change a caller makes alters what the manager
        // and the adapter see.
        return data;
    }

    /**
     * position must be 0 to 4, one of the five tab slots; any other value indexes past the icon
     * arrays and throws.
     */
    public Drawable getNavBarItemDrawable(Context context, int position) {
        NavBar currentNavBar = getCurrentNavBar();

        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable normalDrawable = context.getResources()
                .getDrawable(currentNavBar.id == DEFAULT_THEME_ID ? DEFAULT_ICONS[position]: currentNavBar.selectedIcons[position]);
        Drawable selectedDrawable = context.getResources()
                .getDrawable(currentNavBar.selectedIcons[position]);
        // The selected state is added first because StateListDrawable uses the first entry that
        // matches; the negated attribute matches any view that is not selected.
        stateDrawable.addState(new int[]{android.R.attr.state_selected},
                selectedDrawable);
        stateDrawable.addState(new int[]{-android.R.attr.state_selected},
                normalDrawable);
        return stateDrawable;
    }
}
