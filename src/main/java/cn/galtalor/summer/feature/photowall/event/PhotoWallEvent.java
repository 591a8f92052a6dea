package cn.galtalor.summer.feature.photowall.event;

import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

/**
 * Pairs a PhotoWallItem with an int kind, 1 for TYPE_UPDATE or 2 for TYPE_DELETE; both fields are
 * public and mutable.
 */
public class PhotoWallEvent {
    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_DELETE = 2;
    public PhotoWallItem item;
    public int type;

    public PhotoWallEvent(int type, PhotoWallItem item) {
        this.item = item;
        this.type = type;
    }
}
