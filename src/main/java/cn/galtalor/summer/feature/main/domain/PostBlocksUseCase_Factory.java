/*
 * Dagger factory for PostBlocksUseCase: it keeps a UserRepo provider, and get() hands it to
 * provideInstance, which fetches the repository and constructs a new use case each time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBlocksUseCase_Factory implements Factory<PostBlocksUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostBlocksUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostBlocksUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PostBlocksUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostBlocksUseCase(userRepoProvider.get());
  }

  public static PostBlocksUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostBlocksUseCase_Factory(userRepoProvider);
  }

  /**
   * Constructs the use case from an already resolved UserRepo without touching any provider.
   */
  public static PostBlocksUseCase newPostBlocksUseCase(UserRepo userRepo) {
    return new PostBlocksUseCase(userRepo);
  }
}
