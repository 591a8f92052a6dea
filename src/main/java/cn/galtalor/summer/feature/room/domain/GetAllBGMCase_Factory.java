/*
 * Dagger factory for GetAllBGMCase. get() builds a new use case from a RoomModel supplied by the
 * stored provider, while create() and newGetAllBGMCase build the factory or the case directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBGMCase_Factory implements Factory<GetAllBGMCase> {
  private final Provider<RoomModel> repoProvider;

  public GetAllBGMCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllBGMCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on every call, so each get() constructs a distinct use case.
   */
  public static GetAllBGMCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetAllBGMCase(repoProvider.get());
  }

  public static GetAllBGMCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetAllBGMCase_Factory(repoProvider);
  }

  public static GetAllBGMCase newGetAllBGMCase(RoomModel repo) {
    return new GetAllBGMCase(repo);
  }
}
