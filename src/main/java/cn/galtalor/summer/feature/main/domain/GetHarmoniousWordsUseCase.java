/*
 * Loads the HarmoniousWord list from CommonRepo by passing the DefaultReq through unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.third.litepal.HarmoniousWord;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetHarmoniousWordsUseCase extends UseCase<DefaultReq, List<HarmoniousWord>> {

    CommonRepo repo;

    @Inject
    public GetHarmoniousWordsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * The repository's Observable goes back untouched. The raw return type does not check the
     * emitted items against List<HarmoniousWord>, so the repository must emit that type.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getHarmoniousWords(defaultReq);
    }
}
