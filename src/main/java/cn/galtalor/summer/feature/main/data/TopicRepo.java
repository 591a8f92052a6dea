/*
 * Turns request objects into TopicService calls for the topic list, one topic, its share info and
 * its replies. Each method gets a service from ServiceGenerator and returns that call's
 * Observable, and the class keeps no state.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostTopicRepliesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TopicRepo {

    @Inject
    public TopicRepo() {
    }

    /**
     * Only the offset and limit of the page request are sent.
     */
    public Observable<List<Topic>> getTopics(PageReq req) {
        return ServiceGenerator.createService(TopicService.class)
                .getTopics(req.getOffset(), req.getLimit());
    }

    public Observable<Topic> getTopicById(String id) {
        return ServiceGenerator.createService(TopicService.class)
                .getTopicById(id);
    }

    public Observable<ShareInfo> getTopicShareInfo(String id) {
        return ServiceGenerator.createService(TopicService.class)
                .getTopicShareInfo(id);
    }

    /**
     * The replies of a topic, paged like comments: req.id is the topic.
     */
    public Observable<List<CommonTopic>> getReplies(GetCommonCommentsReq req) {
        // req.sort is omitted from the query when null, while offset and limit are always sent.
        return ServiceGenerator.createService(TopicService.class)
                .getReplies(req.id, req.offset, req.limit, req.sort);
    }

    /**
     * req.topic_id picks the path while the whole req is also the body, so topic_id must be set
     * before calling.
     */
    public Observable<CommonTopic> postReplies(PostTopicRepliesReq req) {
        return ServiceGenerator.createService(TopicService.class)
                .postReplies(req.topic_id, req);
    }
}
