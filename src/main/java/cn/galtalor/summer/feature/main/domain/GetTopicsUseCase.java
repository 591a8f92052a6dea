/*
 * Loads one page of Topic objects. The PageReq is forwarded whole to TopicRepo.getTopics, and the
 * repository's Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.presentation.model.Topic;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicsUseCase extends UseCase<PageReq, List<Topic>> {

    /**
     * Not final, so code in this package can reassign it after construction.
     */
    TopicRepo topicRepo;

    @Inject
    public GetTopicsUseCase(TopicRepo topicRepo) {
        this.topicRepo = topicRepo;
    }


    @Override
    protected Observable buildUseCaseObservable(PageReq params) {
        // Paging values are interpreted by the repository, since the request is passed through
        // untouched.
        return topicRepo.getTopics(params);
    }
}
