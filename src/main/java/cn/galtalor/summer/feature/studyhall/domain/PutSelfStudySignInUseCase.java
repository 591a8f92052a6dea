/*
 * Signs in to a SelfStudy identified by an IdReq, delegating to StudyHallRepo.putSelfStudySignIn.
 * The returned Observable is typed to emit the resulting SelfStudy, and this class adds no state
 * checks.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import javax.inject.Inject;

import rx.Observable;

public class PutSelfStudySignInUseCase extends UseCase<IdReq, SelfStudy> {

  StudyHallRepo repo;

  @Inject
  public PutSelfStudySignInUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(IdReq params) {
    return repo.putSelfStudySignIn(params);
  }

}
