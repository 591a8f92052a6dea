/*
 * Reads comments by passing a GetCommonCommentsReq to StudyHallRepo.getComments. The declared
 * result is a List of Comment, and this class returns the repo Observable without sorting or
 * paging, so an empty list or an error reaches the subscriber unchanged.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSelfStudyCommentsUseCase extends UseCase<GetCommonCommentsReq, List<Comment>> {

    StudyHallRepo repo;

    @Inject
    public GetSelfStudyCommentsUseCase(StudyHallRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq params) {
        return repo.getComments(params);
    }

}
