/*
 * Photo-wall entry that can be passed between Android components as a Parcelable or stored through
 * Java serialization. The Parcel constructor and writeToParcel must read and write the six fields
 * in the same order: id, url, description, width, height, votes_count. CREATOR rebuilds instances
 * from a Parcel through that constructor, and copy overwrites every field in place from another
 * entry.
 */
package cn.galtalor.summer.feature.photowall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PhotoWallItem implements Parcelable, Serializable {

    public String id;
    public String url;
    public String description;
    public int width;
    public int height;
    public int votes_count;

    /**
     * Reads in exactly the order writeToParcel writes, so adding a field means adding it at the
     * same position in both methods.
     */
    protected PhotoWallItem(Parcel in) {
        id = in.readString();
        url = in.readString();
        description = in.readString();
        width = in.readInt();
        height = in.readInt();
        votes_count = in.readInt();
    }

    /**
     * Copies all six fields by reference assignment, so both entries share the same String objects
     * afterwards, which is harmless because Strings are immutable.
     */
    public void copy(PhotoWallItem other) {
        id = other.id;
        url = other.url;
        width = other.width;
        height = other.height;
        votes_count = other.votes_count;
        description = other.description;

    }

    public static final Creator<PhotoWallItem> CREATOR = new Creator<PhotoWallItem>() {
        @Override
        public PhotoWallItem createFromParcel(Parcel in) {
            return new PhotoWallItem(in);
        }

        @Override
        public PhotoWallItem[] newArray(int size) {
            return new PhotoWallItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(votes_count);
    }
}
