/*
 * Wraps the repository's applyOpenMicrophone call as a use case. Only the room id is read from the
 * RoomReq, and any user id it carries is ignored.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class ApplyOpenMicrophoneRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public ApplyOpenMicrophoneRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.applyOpenMicrophone(param.getRoom_id());
  }
}
