/*
 * Wraps the images from one pick and caches the first of them as image.
 */
package cn.galtalor.summer.third.takephoto.model;

import java.util.ArrayList;

/**
 * 一次取图的结果：images 为全部图片，image 为第一张
 */
public class TResult {
    private ArrayList<TImage> images;
    private TImage image;

    public static TResult of(ArrayList<TImage> images) {
        TResult result = new TResult();
        result.images = images;
        // A null or empty list leaves image null; the list is stored as given, even when it is
        // null.
        result.image = images == null || images.isEmpty() ? null : images.get(0);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return image;
    }
}
