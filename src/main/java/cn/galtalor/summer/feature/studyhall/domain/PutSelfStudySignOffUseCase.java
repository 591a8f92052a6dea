/*
 * Signs off from a SelfStudy by passing a PutSelfStudySignOffReq to
 * StudyHallRepo.putSelfStudySignOff. Unlike sign-in, which takes only an IdReq, this takes a
 * dedicated request type, and the updated SelfStudy comes back through the repo Observable.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.studyhall.model.PutSelfStudySignOffReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import javax.inject.Inject;

import rx.Observable;

public class PutSelfStudySignOffUseCase extends UseCase<PutSelfStudySignOffReq, SelfStudy> {

  StudyHallRepo repo;

  @Inject
  public PutSelfStudySignOffUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(PutSelfStudySignOffReq params) {
    return repo.putSelfStudySignOff(params);
  }

}
