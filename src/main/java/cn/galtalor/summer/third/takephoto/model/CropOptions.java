/*
 * Carries a crop aspect ratio aspectX:aspectY plus a withOwnCrop flag, filled through the nested
 * Builder and read through getters.
 */
package cn.galtalor.summer.third.takephoto.model;

import java.io.Serializable;

/**
 * 裁剪参数：宽高比 aspectX:aspectY。只有系统裁剪，withOwnCrop 记下但不另有裁剪界面。
 */
public class CropOptions implements Serializable {
    /**
     * aspectX and aspectY stay 0 when the builder never sets them.
     */
    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            // Returns the same instance on every call, so later setter calls still change it.
            return options;
        }
    }
}
