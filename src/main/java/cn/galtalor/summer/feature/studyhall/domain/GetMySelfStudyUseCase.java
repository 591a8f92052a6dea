/*
 * Loads a page of SelfStudy entries through StudyHallRepo.getMySelfStudy, forwarding the PageReq
 * unchanged. Page bounds, and what an empty or out-of-range page returns, are left entirely to the
 * repo.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMySelfStudyUseCase extends UseCase<PageReq, List<SelfStudy>> {

  StudyHallRepo repo;

  @Inject
  public GetMySelfStudyUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(PageReq params) {
    return repo.getMySelfStudy(params);
  }

}
