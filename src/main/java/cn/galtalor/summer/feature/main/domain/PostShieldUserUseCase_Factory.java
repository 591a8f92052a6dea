/*
 * Supplies PostShieldUserUseCase objects for injection by resolving a UserRepo from the stored
 * provider each time get() or provideInstance() is called.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostShieldUserUseCase_Factory implements Factory<PostShieldUserUseCase> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<UserRepo> userRepoProvider;

  public PostShieldUserUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PostShieldUserUseCase get() {
    // Every call constructs a new use case; nothing is cached here.
    return provideInstance(userRepoProvider);
  }

  public static PostShieldUserUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PostShieldUserUseCase(userRepoProvider.get());
  }

  public static PostShieldUserUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PostShieldUserUseCase_Factory(userRepoProvider);
  }

  /**
   * Alternative path for callers that already hold a UserRepo.
   */
  public static PostShieldUserUseCase newPostShieldUserUseCase(UserRepo userRepo) {
    return new PostShieldUserUseCase(userRepo);
  }
}
