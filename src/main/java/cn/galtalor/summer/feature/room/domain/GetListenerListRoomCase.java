/*
 * Wraps the repository's getListenerRoomUserList call as a use case. It reads the room id plus the
 * limit and offset from the RoomReq, so the page fetched is chosen by those two fields.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetListenerListRoomCase extends UseCase<RoomReq, List<RoomBean>> {

  RoomModel repo;

  @Inject
  public GetListenerListRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.getListenerRoomUserList(param.getRoom_id(), param.getLimit(), param.getOffset());
  }
}
