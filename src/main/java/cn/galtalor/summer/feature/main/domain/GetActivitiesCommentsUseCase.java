/*
 * Fetches comments through ActivitiesRepo.getActivitiesComments for a GetCommonCommentsReq and
 * returns its Observable, which the class types as a list of Comment.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetActivitiesCommentsUseCase extends UseCase<GetCommonCommentsReq, List<Comment>> {
    ActivitiesRepo activitiesRepo;

    @Inject
    public GetActivitiesCommentsUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq req) {
        return activitiesRepo.getActivitiesComments(req);
    }
}
