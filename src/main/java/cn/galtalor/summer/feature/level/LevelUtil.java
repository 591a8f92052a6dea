package cn.galtalor.summer.feature.level;

import cn.galtalor.summer.R;

/**
 * The badge of a user level (User.level.level): one icon a level, from level 1; levels outside the
 * badges take the nearest one.
 */
public class LevelUtil {

    private static final int[] LEVEL_ICONS = {
            R.drawable.icon_level_1, R.drawable.icon_level_2, R.drawable.icon_level_3,
            R.drawable.icon_level_4, R.drawable.icon_level_5, R.drawable.icon_level_6,
            R.drawable.icon_level_7, R.drawable.icon_level_8, R.drawable.icon_level_9,
            R.drawable.icon_level_10
    };

    public static int getLevelIcon(int level) {
        int index = Math.max(1, Math.min(level, LEVEL_ICONS.length)) - 1;
        return LEVEL_ICONS[index];
    }
}
