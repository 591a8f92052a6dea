/*
 * The three constructors build on each other. The two-argument form sets userId and reason, the
 * four-argument form adds content and images, and the five-argument form also fills reportable_id
 * and reportable_type. userId is transient, so Gson's defaults serialize only the public fields.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

/**
 * Reports a user (users/{user_id}/reports) or, with a reportable_type, another target such as a
 * voice room (reports).
 */
public class PostReportsReq implements IReq {
    private transient String userId;
    public String reportable_id;
    public String reportable_type;
    public String reason;
    public String content;
    public List<ImageExt> images;

    public PostReportsReq(String userId, String reason) {
        this.userId = userId;
        this.reason = reason;
    }

    public PostReportsReq(String userId, String reason, String content, List<ImageExt> images) {
        this(userId, reason);
        this.content = content;
        this.images = images;
    }

    /**
     * The first argument lands in both userId and reportable_id. Example: ("r1", "spam", "t",
     * null, null) gives userId "r1", reportable_id "r1", reportable_type "t", and null content and
     * images.
     */
    public PostReportsReq(String reportable_id, String reason, String reportable_type, String content, List<ImageExt> images) {
        this(reportable_id, reason, content, images);
        this.reportable_id = reportable_id;
        this.reportable_type = reportable_type;
    }

    public String getUserId() {
        return userId;
    }
}
