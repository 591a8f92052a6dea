/*
 * Dagger factory for GetMyFavWallQuestionUseCase, holding a Provider of UserRepo from create().
 * get() forwards to provideInstance, which obtains a repository from the provider on each call and
 * wraps it in a newly constructed use case, so the factory keeps no instance of its own.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyFavWallQuestionUseCase_Factory implements Factory<GetMyFavWallQuestionUseCase> {
  /**
   * Kept for the factory's lifetime and queried again on each get().
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetMyFavWallQuestionUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetMyFavWallQuestionUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetMyFavWallQuestionUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetMyFavWallQuestionUseCase(userRepoProvider.get());
  }

  public static GetMyFavWallQuestionUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetMyFavWallQuestionUseCase_Factory(userRepoProvider);
  }

  /**
   * Constructs the use case from an already obtained repository, skipping the provider.
   */
  public static GetMyFavWallQuestionUseCase newGetMyFavWallQuestionUseCase(UserRepo repo) {
    return new GetMyFavWallQuestionUseCase(repo);
  }
}
