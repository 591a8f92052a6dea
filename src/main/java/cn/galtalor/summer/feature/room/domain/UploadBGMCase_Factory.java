/*
 * Dagger factory for UploadBGMCase. get() fetches a RoomModel from the provider each time and
 * builds a new use case, and newUploadBGMCase does the same from a RoomModel the caller already
 * holds.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadBGMCase_Factory implements Factory<UploadBGMCase> {
  private final Provider<RoomModel> repoProvider;

  public UploadBGMCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UploadBGMCase get() {
    return provideInstance(repoProvider);
  }

  public static UploadBGMCase provideInstance(Provider<RoomModel> repoProvider) {
    return new UploadBGMCase(repoProvider.get());
  }

  /**
   * Stores the provider only; the RoomModel is requested later, inside get().
   */
  public static UploadBGMCase_Factory create(Provider<RoomModel> repoProvider) {
    return new UploadBGMCase_Factory(repoProvider);
  }

  public static UploadBGMCase newUploadBGMCase(RoomModel repo) {
    return new UploadBGMCase(repo);
  }
}
