/*
 * Wraps the repository's audienceAgreeOpenMicrophone call as a use case, passing the room id and
 * the user id from the RoomReq and returning the repository's Observable unchanged.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class AgreeOpenMicrophoneRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public AgreeOpenMicrophoneRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.audienceAgreeOpenMicrophone(param.getRoom_id(), param.getUser_id());
  }
}
