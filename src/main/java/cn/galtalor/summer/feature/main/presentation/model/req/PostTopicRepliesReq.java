/*
 * Posts a reply with text and images to the topic in topic_id. That field is transient, so default
 * Gson or Java serialization writes only content and images.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class PostTopicRepliesReq implements IReq {
    public transient String topic_id;
    public String content;
    public List<ImageExt> images;

    public PostTopicRepliesReq(String topic_id, String content, List<ImageExt> images) {
        this.topic_id = topic_id;
        this.content = content;
        this.images = images;
    }
}
