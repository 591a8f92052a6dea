/*
 * Fetches search hot words by delegating to ConfigRepo.getHotWords rather than to
 * InterestGroupRepo, even though the class sits in the interest-group package. The IdReq is passed
 * through as it is, and the stream emits a list of HotWord.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSearchHotWordsUseCase extends UseCase<IdReq, List<HotWord>> {
    ConfigRepo repo;

    @Inject
    public GetSearchHotWordsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getHotWords(req);
    }
}
