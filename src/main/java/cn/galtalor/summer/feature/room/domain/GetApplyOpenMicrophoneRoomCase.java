/*
 * Wraps the repository's getApplyOpenMicrophoneList call as a use case typed to a list of
 * RoomApplyOnLineBean. Only the room id of the RoomReq is used, so no paging fields are passed on.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetApplyOpenMicrophoneRoomCase extends UseCase<RoomReq, List<RoomApplyOnLineBean>> {

  RoomModel repo;

  @Inject
  public GetApplyOpenMicrophoneRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.getApplyOpenMicrophoneList(param.getRoom_id());
  }
}
