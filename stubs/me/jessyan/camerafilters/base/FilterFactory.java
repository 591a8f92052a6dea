// Stand-in for CameraFilter (me.jessyan.camerafilters, not served by a registry; GL camera filters are not rebuilt): the built-in
// filters. Only the plain one exists here: it hands each frame on unchanged.
package me.jessyan.camerafilters.base;

import android.content.Context;

import me.jessyan.camerafilters.filter.IFilter;

public final class FilterFactory {

    private FilterFactory() {
    }

    public static IFilter getCameraFilter(Context context, int index, boolean isUseQiniu) {
        return new IFilter() {
            @Override
            public void setTextureSize(int width, int height) {
            }

            @Override
            public int onDrawFrame(int textureId, float[] texMatrix) {
                return textureId;
            }

            @Override
            public void releaseProgram() {
            }
        };
    }
}
