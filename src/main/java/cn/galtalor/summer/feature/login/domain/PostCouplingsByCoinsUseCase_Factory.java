/*
 * Supplies PostCouplingsByCoinsUseCase to dependency injection using a Provider of UserRepo. Only
 * the provider is stored at construction. The repository is fetched inside provideInstance on each
 * get(), so every call builds a separate use case, while newPostCouplingsByCoinsUseCase builds one
 * from a UserRepo the caller already has.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCouplingsByCoinsUseCase_Factory implements Factory<PostCouplingsByCoinsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostCouplingsByCoinsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostCouplingsByCoinsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PostCouplingsByCoinsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostCouplingsByCoinsUseCase(userRepoProvider.get());
  }

  public static PostCouplingsByCoinsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostCouplingsByCoinsUseCase_Factory(userRepoProvider);
  }

  public static PostCouplingsByCoinsUseCase newPostCouplingsByCoinsUseCase(UserRepo userRepo) {
    return new PostCouplingsByCoinsUseCase(userRepo);
  }
}
