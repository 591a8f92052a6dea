/*
 * Wraps the repository's createRoom call as a use case. The whole RoomReq is passed through rather
 * than chosen fields, so the repository decides what it sends.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class CreateRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public CreateRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.createRoom(param);
  }
}
