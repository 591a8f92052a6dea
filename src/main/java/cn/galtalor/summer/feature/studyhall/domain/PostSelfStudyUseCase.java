/*
 * Creates a SelfStudy by forwarding a PostSelfStudyReq to StudyHallRepo.postSelfStudy and
 * returning that Observable unchanged. Any validation of the request is left to the repo.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.studyhall.model.PostSelfStudyReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import javax.inject.Inject;

import rx.Observable;

public class PostSelfStudyUseCase extends UseCase<PostSelfStudyReq, SelfStudy> {

  StudyHallRepo repo;

  @Inject
  public PostSelfStudyUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(PostSelfStudyReq params) {
    return repo.postSelfStudy(params);
  }

}
