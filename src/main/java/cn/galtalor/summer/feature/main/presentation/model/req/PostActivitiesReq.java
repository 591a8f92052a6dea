/*
 * Request body for publishing one activity. The constructor sets only title, content, images and
 * scope. Every other field keeps its default of 0, false, 0.0 or null until assigned directly.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

/**
 * 发布一条游步内容
 */
public class PostActivitiesReq implements IReq {

    public int activity_type; //0图片，1音频
    public String love_zone_id; //匿名区域
    public boolean time_limit; //是否限时
    public int expired_type; //限时类型
    /**
     * Coordinates default to 0.0 when no location is assigned.
     */
    public double lng;
    public double lat;
    public String point_name;
    private String content;
    private List<ImageExt> images;
    /**
     * Set only by the constructor; unlike content and images, it has no accessor.
     */
    private String scope;
    public String title;
    public String hobby_id; //所属分类id
    public String accomplishment_tag_id; //成就id
    public String outchain;
    public String outchain_title;
    public String outchain_author;
    public String outchain_img;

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


    public PostActivitiesReq(String title, String content, List<ImageExt> images, String scope) {
        this.content = content;
        this.images = images;
        this.scope = scope;
        this.title = title;
    }

}
