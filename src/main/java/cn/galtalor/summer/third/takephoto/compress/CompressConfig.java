/*
 * Holds image compression limits, read through getters and set only through the nested Builder.
 * Defaults are a 1200 px long edge, 100 KB, and keeping the raw photo.
 */
package cn.galtalor.summer.third.takephoto.compress;

/**
 * 压缩参数：maxPixel 为长边最大像素，maxSize 为文件最大字节数；enableReserveRaw 为 false 时压缩后删掉拍照的原图
 */
public class CompressConfig {
    private int maxPixel = 1200;
    /**
     * 100 * 1024 = 102400 bytes.
     */
    private int maxSize = 100 * 1024;
    private boolean enableReserveRaw = true;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            // Returns the builder's single instance each time, so a setter called after create()
            // still changes a config already handed out.
            return config;
        }
    }
}
