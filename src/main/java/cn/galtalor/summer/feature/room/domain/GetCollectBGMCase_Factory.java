/*
 * Dagger factory for GetCollectBGMCase. get() resolves a RoomModel from the stored provider and
 * returns a new use case, while the static helpers construct the factory from a provider or the
 * case from a RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCollectBGMCase_Factory implements Factory<GetCollectBGMCase> {
  private final Provider<RoomModel> repoProvider;

  public GetCollectBGMCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCollectBGMCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() every time, so no GetCollectBGMCase is shared between get() calls.
   */
  public static GetCollectBGMCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetCollectBGMCase(repoProvider.get());
  }

  public static GetCollectBGMCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetCollectBGMCase_Factory(repoProvider);
  }

  public static GetCollectBGMCase newGetCollectBGMCase(RoomModel repo) {
    return new GetCollectBGMCase(repo);
  }
}
