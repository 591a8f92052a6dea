/*
 * Wraps the repository's closeRoom call as a use case. Only the room id of the RoomReq is passed
 * on, and the resulting Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class CloseRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public CloseRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.closeRoom(param.getRoom_id());
  }
}
