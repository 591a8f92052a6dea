// Stand-in for CameraFilter (me.jessyan.camerafilters, not served by a registry; GL camera filters are not rebuilt): names a filter:
// one of the built-in ones or, with isExt, one of the app's own (made by its onExtFilterListener), by index.
package me.jessyan.camerafilters.entity;

public class FilterInfo {

    public boolean isExt;
    public int index;

    public FilterInfo(boolean isExt, int index) {
        this.isExt = isExt;
        this.index = index;
    }
}
