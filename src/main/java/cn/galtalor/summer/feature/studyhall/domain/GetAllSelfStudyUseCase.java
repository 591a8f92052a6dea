/*
 * Fetches a list of SelfStudy entries by passing a GetAllStudyHallsReq straight to
 * StudyHallRepo.getAllSelfStudy. No filtering or mapping happens here, so the result is whatever
 * that Observable emits.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllSelfStudyUseCase extends UseCase<GetAllStudyHallsReq, List<SelfStudy>> {

  StudyHallRepo repo;

  @Inject
  public GetAllSelfStudyUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(GetAllStudyHallsReq params) {
    return repo.getAllSelfStudy(params);
  }

}
