/*
 * Fetches one Topic by id: the constructor stores the injected TopicRepo, and
 * buildUseCaseObservable reads the id from the request and returns the repository's Observable
 * unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.req.GetTopicByIdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicByIdUseCase extends UseCase<GetTopicByIdReq, Topic> {

    /**
     * Package-private and not final, so code in this package can swap the repository after
     * construction.
     */
    TopicRepo topicRepo;
    @Inject
    public GetTopicByIdUseCase(TopicRepo topicRepo){
        this.topicRepo = topicRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetTopicByIdReq params) {
        // A null params throws NullPointerException here, before the repository is reached.
        return topicRepo.getTopicById(params.getId());
    }
}
