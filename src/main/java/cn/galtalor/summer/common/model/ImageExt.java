/*
 * Describes one media attachment (url, type, pixel size, optional thumbnail address and photo-wall
 * origin) and carries it between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together.
 * isImage decides between still-image display and playback by type alone.
 */
package cn.galtalor.summer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.room.entity.BaseBean;

/**
 * An image, gif, video or audio attached to a post or comment. type is "gif", "video" or "audio"
 * (a plain image has none).
 */
public class ImageExt extends BaseBean implements Parcelable {

    private String url;
    /**
     * Null for a plain image. The three-argument constructor never sets it, so objects built that
     * way count as images.
     */
    private String type;
    private int width;
    private int height;
    public String thumbnailUrl;// 已拼接尺寸参数的缩略图地址
    public PhotoWallItem photoWallItem;// 来自照片墙时的原条目

    public ImageExt() {
    }

    public ImageExt(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads url, type, width, height, thumbnailUrl, then photoWallItem. A new field must go in at
     * the same position here and in writeToParcel, or every later value is read into the wrong
     * field.
     */
    protected ImageExt(Parcel in) {
        url = in.readString();
        type = in.readString();
        width = in.readInt();
        height = in.readInt();
        thumbnailUrl = in.readString();
        // PhotoWallItem's class loader is passed so the nested Parcelable can be rebuilt. A null
        // item written by writeParcelable comes back as null.
        photoWallItem = in.readParcelable(PhotoWallItem.class.getClassLoader());
    }

    public static final Creator<ImageExt> CREATOR = new Creator<ImageExt>() {
        @Override
        public ImageExt createFromParcel(Parcel in) {
            return new ImageExt(in);
        }

        @Override
        public ImageExt[] newArray(int size) {
            return new ImageExt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(thumbnailUrl);
        dest.writeParcelable(photoWallItem, flags);
    }

    /**
     * Video and audio are not images; a gif or an item without a type is.
     */
    public boolean isImage() {
        // The constant comes first, so a null type gives true. Null, "gif" or any unknown value
        // counts as an image; only "video" and "audio" do not.
        return !"video".equals(type) && !"audio".equals(type);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
