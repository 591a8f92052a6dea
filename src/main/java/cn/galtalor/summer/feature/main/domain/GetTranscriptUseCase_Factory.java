/*
 * Dagger factory for GetTranscriptUseCase, backed by a Provider<UserRepo>. get() goes through
 * provideInstance(), create() wraps a provider, and newGetTranscriptUseCase() builds from a
 * UserRepo in hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTranscriptUseCase_Factory implements Factory<GetTranscriptUseCase> {
  /**
   * Stored unresolved, so a UserRepo is requested only when a use case is built.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetTranscriptUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetTranscriptUseCase get() {
    // Creates a new use case on each call, because this factory caches nothing.
    return provideInstance(userRepoProvider);
  }

  public static GetTranscriptUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetTranscriptUseCase(userRepoProvider.get());
  }

  public static GetTranscriptUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetTranscriptUseCase_Factory(userRepoProvider);
  }

  public static GetTranscriptUseCase newGetTranscriptUseCase(UserRepo userRepo) {
    return new GetTranscriptUseCase(userRepo);
  }
}
