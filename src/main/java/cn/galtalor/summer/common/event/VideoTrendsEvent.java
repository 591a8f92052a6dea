/*
 * Event pairing a publish or delete code with the VideoTrendsInfo it concerns, both set through
 * the constructor.
 */
package cn.galtalor.summer.common.event;

import cn.galtalor.summer.common.model.VideoTrendsInfo;

// 视频状态更新 type 0:发布 1.删除
public class VideoTrendsEvent {

    public static final int TYPE_PUBLISH = 0;
    public static final int TYPE_DELETE = 1;

    /**
     * The constructor does not check type, so values other than TYPE_PUBLISH and TYPE_DELETE pass
     * through.
     */
    public VideoTrendsEvent(int type, VideoTrendsInfo data) {
        this.type = type;
        this.data = data;
    }

    public int type;
    public VideoTrendsInfo data;



}
