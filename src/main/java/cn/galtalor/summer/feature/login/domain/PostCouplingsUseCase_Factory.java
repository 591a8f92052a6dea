/*
 * Builds PostCouplingsUseCase around a UserRepo taken from a Provider. The constructor just keeps
 * the provider, and resolution happens in provideInstance, which get() calls, so each call
 * produces a new use case. create and newPostCouplingsUseCase are static routes taking a provider
 * or a ready repository.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCouplingsUseCase_Factory implements Factory<PostCouplingsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostCouplingsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostCouplingsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PostCouplingsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostCouplingsUseCase(userRepoProvider.get());
  }

  public static PostCouplingsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostCouplingsUseCase_Factory(userRepoProvider);
  }

  public static PostCouplingsUseCase newPostCouplingsUseCase(UserRepo userRepo) {
    return new PostCouplingsUseCase(userRepo);
  }
}
