/*
 * Typed getters that read values from whatever Bundle the implementer returns from getBundle;
 * BaseActivity returns its intent extras. When getBundle is null, each getter returns its default:
 * 0, false, or the caller's value for primitives, and null for strings, Parcelables, Serializables
 * and lists. Every getter calls getBundle again instead of caching it.
 */
package cn.galtalor.summer.feature.room.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {
    Bundle getBundle();

    /**
     * The one-argument numeric getters default to 0, and getBoolean defaults to false.
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        if (getBundle() == null) {
            return defaultValue;
        }
        return getBundle().getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is declared as int and widened to long, so only whole-number defaults can be
     * passed; the float and double versions below work the same way.
     */
    default long getLong(String key, int defaultValue) {
        if (getBundle() == null) {
            return defaultValue;
        }
        return getBundle().getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        if (getBundle() == null) {
            return defaultValue;
        }
        return getBundle().getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        if (getBundle() == null) {
            return defaultValue;
        }
        return getBundle().getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        if (getBundle() == null) {
            return defaultValue;
        }
        return getBundle().getBoolean(key, defaultValue);
    }

    /**
     * Returns null when there is no bundle or the key is missing.
     */
    default String getString(String key) {
        if (getBundle() == null) {
            return null;
        }
        return getBundle().getString(key);
    }

    @Nullable
    default <P extends Parcelable> P getParcelable(String key) {
        if (getBundle() == null) {
            return null;
        }
        return getBundle().getParcelable(key);
    }

    /**
     * The cast is unchecked because of erasure, so a wrong S shows up as a ClassCastException
     * where the caller uses the value, not here.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    default <S extends Serializable> S getSerializable(String key) {
        if (getBundle() == null) {
            return null;
        }
        return (S) getBundle().getSerializable(key);
    }

    /**
     * Returns null when there is no bundle, as getIntegerArrayList below does too.
     */
    @Nullable
    default ArrayList<String> getStringArrayList(String key) {
        if (getBundle() == null) {
            return null;
        }
        return getBundle().getStringArrayList(key);
    }

    @Nullable
    default ArrayList<Integer> getIntegerArrayList(String key) {
        if (getBundle() == null) {
            return null;
        }
        return getBundle().getIntegerArrayList(key);
    }
}
