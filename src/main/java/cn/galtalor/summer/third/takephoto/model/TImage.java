/*
 * Describes one picked image: its original path, its source (camera or other), and after
 * compression the compressed path and flag. of() sets only the path and the source; compressPath
 * and compressed stay null and false until their setters run.
 */
package cn.galtalor.summer.third.takephoto.model;

import java.io.Serializable;

/**
 * 取到的一张图片
 */
public class TImage implements Serializable {
    /**
     * 来源：拍照
     */
    public static final String FROM_CAMERA = "CAMERA";
    /**
     * 来源：相册等
     */
    public static final String FROM_OTHER = "OTHER";

    private String originalPath;
    private String compressPath;
    private boolean compressed;
    /**
     * Holds whatever of() was given, normally FROM_CAMERA or FROM_OTHER; the value is not checked.
     */
    private String fromType;

    public static TImage of(String path, String fromType) {
        TImage image = new TImage();
        image.originalPath = path;
        image.fromType = fromType;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getFromType() {
        return fromType;
    }
}
