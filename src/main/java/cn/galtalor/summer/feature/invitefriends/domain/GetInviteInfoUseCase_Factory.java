/*
 * Dagger Factory for GetInviteInfoUseCase. It keeps a Provider of UserRepo and turns it into a use
 * case on demand. The static create and newGetInviteInfoUseCase methods cover the cases where only
 * a provider or only a repository is at hand.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviteInfoUseCase_Factory implements Factory<GetInviteInfoUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetInviteInfoUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInviteInfoUseCase get() {
    // Delegates to provideInstance, so each get builds a fresh use case over whatever repository
    // the provider returns at that moment.
    return provideInstance(repoProvider);
  }

  public static GetInviteInfoUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetInviteInfoUseCase(repoProvider.get());
  }

  public static GetInviteInfoUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetInviteInfoUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the repository directly.
   */
  public static GetInviteInfoUseCase newGetInviteInfoUseCase(UserRepo repo) {
    return new GetInviteInfoUseCase(repo);
  }
}
