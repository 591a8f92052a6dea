/*
 * Fetches ShareInfo for a topic, as opposed to a reply. The IdReq's id goes to
 * TopicRepo.getTopicShareInfo, and that Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.TopicRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicShareUseCase extends UseCase<IdReq, ShareInfo> {

    /**
     * Package-private and mutable, so classes in this package may replace it after injection.
     */
    TopicRepo topicRepo;
    @Inject
    public GetTopicShareUseCase(TopicRepo topicRepo){
        this.topicRepo = topicRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // getId() is called directly on params, so a null request fails here.
        return topicRepo.getTopicShareInfo(params.getId());
    }
}
