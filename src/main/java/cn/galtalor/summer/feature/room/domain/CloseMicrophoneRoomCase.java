/*
 * Wraps the repository's closeMicrophone call as a use case. It reads both the room id and the
 * user id from the RoomReq and returns the repository's Observable as is.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class CloseMicrophoneRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public CloseMicrophoneRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.closeMicrophone(param.getRoom_id(), param.getUser_id());
  }
}
