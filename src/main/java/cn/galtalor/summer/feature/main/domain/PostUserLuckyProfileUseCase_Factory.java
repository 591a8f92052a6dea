/*
 * Builds PostUserLuckyProfileUseCase objects for injection from a held UserRepo provider. get()
 * defers to provideInstance(), which obtains a repository at call time, while create() only wraps
 * a provider into a new factory.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUserLuckyProfileUseCase_Factory implements Factory<PostUserLuckyProfileUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostUserLuckyProfileUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostUserLuckyProfileUseCase get() {
    // A new use case per call; none is retained.
    return provideInstance(userRepoProvider);
  }

  public static PostUserLuckyProfileUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostUserLuckyProfileUseCase(userRepoProvider.get());
  }

  public static PostUserLuckyProfileUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostUserLuckyProfileUseCase_Factory(userRepoProvider);
  }

  public static PostUserLuckyProfileUseCase newPostUserLuckyProfileUseCase(UserRepo userRepo) {
    // Uses the given repository directly, skipping the provider.
    return new PostUserLuckyProfileUseCase(userRepo);
  }
}
