/*
 * Request body for creating a self-study. The constructor fills content, start, end and the
 * reminder flag, while point_name, lat and lng stay null or 0.0 unless the caller assigns them
 * afterwards.
 */
package cn.galtalor.summer.feature.studyhall.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostSelfStudyReq implements IReq {
    public String point_name;
    public double lat;
    public double lng;
    public String content;
    public String start_at;
    public String end_at;
    public boolean need_remind;

    public PostSelfStudyReq(String content, String start_at, String end_at, boolean need_remind) {
        this.content = content;
        this.start_at = start_at;
        this.end_at = end_at;
        this.need_remind = need_remind;
    }
}
