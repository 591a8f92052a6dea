/*
 * Post request carrying text and images, with optional location, outchain link fields and a secret
 * type that defaults to 0. Each constructor sets content and images. The second and third also set
 * async_to_activity or scope, which have no accessors and so cannot change later.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class PostSecretReq implements IReq {

    public int secret_type;// 0 正常 ；　1 机器人；
    private String content;
    private List<ImageExt> images;
    /**
     * Both default to 0.0 when not assigned.
     */
    public double lat;
    public double lng;
    private boolean async_to_activity;
    public String point_name;
    public String outchain;
    public String outchain_img;
    public String outchain_author;
    public String outchain_title;
    private String scope;
    public PostSecretReq(String content, List<ImageExt> images) {
        this.content = content;
        this.images = images;
    }

    /**
     * The only constructor that can set async_to_activity; the others leave it false.
     */
    public PostSecretReq(String content, List<ImageExt> images, boolean async_to_activity) {
        this.content = content;
        this.images = images;
        this.async_to_activity = async_to_activity;
    }

    /**
     * The only constructor that sets scope; the others leave it null.
     */
    public PostSecretReq(String content, List<ImageExt> images, String scope) {
        this.content = content;
        this.images = images;
        this.scope = scope;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageExt> getImages() {
        return images;
    }

    public void setImages(List<ImageExt> images) {
        this.images = images;
    }
}
