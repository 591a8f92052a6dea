/*
 * Lets an implementer supply one Context through getContext(), and default methods route
 * Resources, string, formatted string, drawable and color lookups through it.
 */
package cn.galtalor.summer.feature.room.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * Formatted strings go through getResources(), so both getString overloads still depend only
     * on getContext().
     */
    default String getString(int id, Object... formatArgs){
        return getResources().getString(id, formatArgs);
    }

    /**
     * ContextCompat is used for drawables and colors so the lookup works across Android API
     * levels.
     */
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

}
