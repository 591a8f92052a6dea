/*
 * Sends room edits through one of two repository calls, chosen by whether the request carries a
 * topic.
 */
package cn.galtalor.summer.feature.room.domain;

import android.text.TextUtils;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class EditRoomCase extends UseCase<RoomReq, RoomBean> {

  RoomModel repo;

  @Inject
  public EditRoomCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(RoomReq param) {
    // TextUtils.isEmpty treats null and "" alike, so a request with no topic goes to
    // editRoomsBGDetial, and any non-empty topic goes to editRoomsDetial.
    if (TextUtils.isEmpty(param.getTopic())) {
      return repo.editRoomsBGDetial(param);
    }
    return repo.editRoomsDetial(param);
  }
}
