/*
 * Dagger factory for GetRoomCategoriesCase. get hands the stored RoomModel provider to
 * provideInstance, which resolves it and calls the injected constructor. create builds a factory
 * around a provider, and newGetRoomCategoriesCase skips the provider and takes a RoomModel
 * directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomCategoriesCase_Factory implements Factory<GetRoomCategoriesCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomCategoriesCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomCategoriesCase get() {
    // A new use case is built on every call, since no instance is kept.
    return provideInstance(repoProvider);
  }

  public static GetRoomCategoriesCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomCategoriesCase(repoProvider.get());
  }

  public static GetRoomCategoriesCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomCategoriesCase_Factory(repoProvider);
  }

  public static GetRoomCategoriesCase newGetRoomCategoriesCase(RoomModel repo) {
    return new GetRoomCategoriesCase(repo);
  }
}
