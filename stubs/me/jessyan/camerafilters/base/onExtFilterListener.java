// Stand-in for CameraFilter (me.jessyan.camerafilters, not served by a registry; GL camera filters are not rebuilt): makes the app's
// own filters.
package me.jessyan.camerafilters.base;

import android.content.Context;

import me.jessyan.camerafilters.filter.IFilter;

public interface onExtFilterListener {
    IFilter onCreateExtFilter(Context context, int index);
}
