/*
 * Request body for collecting a single sticker, holding its id, image URL and image type, all set
 * by the constructor and changeable through setters.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SummerEmojiconCollectReq implements IReq{

    private String sticker_id;
    private String url;
    private String img_type;

    public String getSticker_id() {
        return sticker_id;
    }

    public void setSticker_id(String sticker_id) {
        this.sticker_id = sticker_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    /**
     * No value is checked; null or empty strings are stored and sent as given.
     */
    public SummerEmojiconCollectReq(String sticker_id, String url, String img_type) {
        this.sticker_id = sticker_id;
        this.url = url;
        this.img_type = img_type;
    }
}
