/*
 * Dagger Factory for GetInvitedFriendsUseCase. A Provider of UserRepo is stored at creation and
 * resolved only when an instance is requested. The static helpers offer the same construction
 * without a factory object, either from a provider or from a ready repository.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvitedFriendsUseCase_Factory implements Factory<GetInvitedFriendsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetInvitedFriendsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInvitedFriendsUseCase get() {
    // Every call goes through provideInstance, so the provider is asked for a repository each time
    // and a new use case is returned.
    return provideInstance(repoProvider);
  }

  public static GetInvitedFriendsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetInvitedFriendsUseCase(repoProvider.get());
  }

  /**
   * Wraps the provider only; resolution is deferred to get.
   */
  public static GetInvitedFriendsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetInvitedFriendsUseCase_Factory(repoProvider);
  }

  public static GetInvitedFriendsUseCase newGetInvitedFriendsUseCase(UserRepo repo) {
    return new GetInvitedFriendsUseCase(repo);
  }
}
