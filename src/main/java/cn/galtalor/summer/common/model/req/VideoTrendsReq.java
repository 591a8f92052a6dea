/*
 * Carries a video's url, width and height as an IReq request. The width and height are held as
 * strings, not numbers.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class VideoTrendsReq implements IReq {

    public String url;
    public String width;
    public String height;

    public VideoTrendsReq(String url, String width, String height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
