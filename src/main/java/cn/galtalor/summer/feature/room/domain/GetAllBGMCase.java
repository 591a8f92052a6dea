/*
 * Wraps the repository's getAllBGM call as a use case yielding a list of Music. The IdPageReq is
 * forwarded whole, so its fields reach the repository unchanged.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.radio.model.Music;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllBGMCase extends UseCase<IdPageReq, List<Music>> {

  RoomModel repo;

  @Inject
  public GetAllBGMCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(IdPageReq param) {
    return repo.getAllBGM(param);
  }
}
