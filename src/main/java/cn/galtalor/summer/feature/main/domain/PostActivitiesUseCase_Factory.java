package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PostActivitiesUseCase objects to Dagger from a Provider of UserRepo. get() calls
 * provideInstance, which pulls a repo from the provider each time and builds a new use case.
 */
public final class PostActivitiesUseCase_Factory implements Factory<PostActivitiesUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PostActivitiesUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostActivitiesUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PostActivitiesUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostActivitiesUseCase(userRepoProvider.get());
  }

  /**
   * Captures the provider only; no repo is fetched yet.
   */
  public static PostActivitiesUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostActivitiesUseCase_Factory(userRepoProvider);
  }

  /**
   * Direct path from an existing UserRepo.
   */
  public static PostActivitiesUseCase newPostActivitiesUseCase(UserRepo userRepo) {
    return new PostActivitiesUseCase(userRepo);
  }
}
