// Stand-in for TagCloudView (com.moxun.tagcloudlib, not served by a registry): gives the cloud its tag views.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** A tag's weight; the cloud tints tags by it together with their depth. */
    public abstract int getPopularity(int position);

    /** Told the colour a tag takes at its present depth in the cloud. */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
