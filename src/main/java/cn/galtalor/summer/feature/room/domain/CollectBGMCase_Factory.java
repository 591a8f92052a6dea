/*
 * Dagger factory for CollectBGMCase. get() takes a RoomModel from the held provider and returns a
 * freshly built use case, and create() or newCollectBGMCase build the factory or the case
 * directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectBGMCase_Factory implements Factory<CollectBGMCase> {
  private final Provider<RoomModel> repoProvider;

  public CollectBGMCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectBGMCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() every time, so each get() constructs a distinct CollectBGMCase.
   */
  public static CollectBGMCase provideInstance(Provider<RoomModel> repoProvider) {
    return new CollectBGMCase(repoProvider.get());
  }

  public static CollectBGMCase_Factory create(Provider<RoomModel> repoProvider) {
    return new CollectBGMCase_Factory(repoProvider);
  }

  public static CollectBGMCase newCollectBGMCase(RoomModel repo) {
    return new CollectBGMCase(repo);
  }
}
