/*
 * Builds GetUserJoinedGroupChatsUseCase for Dagger from a Provider<UsersRepo>. get() delegates to
 * provideInstance(), create() wraps a provider, and newGetUserJoinedGroupChatsUseCase() skips
 * providers entirely.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserJoinedGroupChatsUseCase_Factory implements Factory<GetUserJoinedGroupChatsUseCase> {
  /**
   * Kept unresolved so the UsersRepo is fetched lazily when a use case is built.
   */
  private final Provider<UsersRepo> repoProvider;

  public GetUserJoinedGroupChatsUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetUserJoinedGroupChatsUseCase get() {
    // Every call constructs a new use case, because the factory holds no instance.
    return provideInstance(repoProvider);
  }

  public static GetUserJoinedGroupChatsUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetUserJoinedGroupChatsUseCase(repoProvider.get());
  }

  public static GetUserJoinedGroupChatsUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetUserJoinedGroupChatsUseCase_Factory(repoProvider);
  }

  public static GetUserJoinedGroupChatsUseCase newGetUserJoinedGroupChatsUseCase(UsersRepo repo) {
    return new GetUserJoinedGroupChatsUseCase(repo);
  }
}
