/*
 * Use case that fetches one radio station's comments by handing its GetCommonCommentsReq to
 * RadioRepo.getRadioComments and returning that Observable.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRadioCommentsUseCase extends UseCase<GetCommonCommentsReq, List<Comment>> {

    RadioRepo repo;

    @Inject
    public GetRadioCommentsUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq getCommonCommentsReq) {
        // Inside the repo, the request's id fills the URL path, and its offset, limit and sort
        // become query parameters.
        return repo.getRadioComments(getCommonCommentsReq);
    }
}
