/*
 * Casts a vote for a SelfStudy, named by an IdReq, through StudyHallRepo.postVote. The declared
 * result is the SelfStudy that the repo Observable emits afterwards.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import javax.inject.Inject;

import rx.Observable;

public class PostSelfStudyVotesUseCase extends UseCase<IdReq, SelfStudy> {

  StudyHallRepo repo;

  @Inject
  public PostSelfStudyVotesUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(IdReq params) {
    return repo.postVote(params);
  }

}
