/*
 * Exposes TopicRepo.postReplies as a UseCase that takes a PostTopicRepliesReq and is typed to
 * produce a CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostTopicRepliesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostTopicRepliesUseCase extends UseCase<PostTopicRepliesReq, CommonTopic> {
    TopicRepo topicRepo;

    @Inject
    public PostTopicRepliesUseCase(TopicRepo topicRepo) {
        this.topicRepo = topicRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostTopicRepliesReq params) {
        // The request is forwarded unchanged; the returned Observable is raw, so its element type
        // is not checked against CommonTopic here.
        return topicRepo.postReplies(params);
    }
}
