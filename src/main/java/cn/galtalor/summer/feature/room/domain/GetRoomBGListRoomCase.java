/*
 * Wraps the repository's getRoomBGList call as a use case that returns a list of RoomSettingBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomBGListRoomCase extends UseCase<RoomReq, List<RoomSettingBean>> {

  RoomModel repo;

  @Inject
  public GetRoomBGListRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    return repo.getRoomBGList();
  }
}
