/*
 * Request to post a topic in an interest group: the hobby id stays at top level while content,
 * images and the anonymous flag are wrapped into a PostSecretReq body.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.PostSecretReq;

import java.util.List;

public class PostInterestTopicReq implements IReq {
    public String hobby_id;
    public PostSecretReq body;

    public PostInterestTopicReq(String hobby_id, String content, List<ImageExt> images, boolean anonymous) {
        this.hobby_id = hobby_id;
        body = new PostSecretReq(content, images, anonymous);
    }
}
