/*
 * Fetches a single SelfStudy by id, passing the IdReq to StudyHallRepo.getSelfStudy and returning
 * that Observable. An unknown id is handled by the repo.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import javax.inject.Inject;

import rx.Observable;

public class GetSelfStudyUseCase extends UseCase<IdReq, SelfStudy> {

  StudyHallRepo repo;

  @Inject
  public GetSelfStudyUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(IdReq params) {
    return repo.getSelfStudy(params);
  }

}
