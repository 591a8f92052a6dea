/*
 * Dagger factory that builds PostNearbyShowScopeUseCase from a UserRepo provider, resolving the
 * provider anew for each get() so every call returns a separate use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostNearbyShowScopeUseCase_Factory implements Factory<PostNearbyShowScopeUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostNearbyShowScopeUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostNearbyShowScopeUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Shared by get() and by callers holding their own provider.
   */
  public static PostNearbyShowScopeUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostNearbyShowScopeUseCase(userRepoProvider.get());
  }

  public static PostNearbyShowScopeUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostNearbyShowScopeUseCase_Factory(userRepoProvider);
  }

  /**
   * Takes an existing UserRepo, so no provider is involved.
   */
  public static PostNearbyShowScopeUseCase newPostNearbyShowScopeUseCase(UserRepo userRepo) {
    return new PostNearbyShowScopeUseCase(userRepo);
  }
}
