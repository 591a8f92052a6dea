/*
 * Requests share information for one item: an IdReq goes to StudyHallRepo.getSelfStudyShareInfo,
 * and that Observable, typed here as ShareInfo, is returned without changes.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetSelfStudyShareInfoUseCase extends UseCase<IdReq, ShareInfo> {

  StudyHallRepo repo;

  @Inject
  public GetSelfStudyShareInfoUseCase(StudyHallRepo repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(IdReq params) {
    return repo.getSelfStudyShareInfo(params);
  }

}
