/*
 * Toggles a background-music favourite through the repository, choosing the call from the flag in
 * the CollectReq.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.entity.CollectReq;

import javax.inject.Inject;

import rx.Observable;

public class CollectBGMCase extends UseCase<CollectReq, Music> {

  RoomModel repo;

  @Inject
  public CollectBGMCase(RoomModel repo) {
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable(CollectReq param) {
    // A false is_favorite calls postCollectBGM and a true one calls deleteCollectBGM, so the flag
    // must hold the current state for the call to flip it.
    if (!param.is_favorite) {
      return repo.postCollectBGM(param.music_id);
    } else {
      return repo.deleteCollectBGM(param.music_id);
    }
  }
}
