/*
 * Dagger factory for PostCommetVoteUseCase that stores a UserRepo provider; get() calls
 * provideInstance, which resolves the repository and constructs a new use case around it on every
 * call.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCommetVoteUseCase_Factory implements Factory<PostCommetVoteUseCase> {
  private final Provider<UserRepo> repoProvider;

  public PostCommetVoteUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostCommetVoteUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostCommetVoteUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new PostCommetVoteUseCase(repoProvider.get());
  }

  public static PostCommetVoteUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new PostCommetVoteUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a UserRepo the caller already holds, with no provider lookup.
   */
  public static PostCommetVoteUseCase newPostCommetVoteUseCase(UserRepo repo) {
    return new PostCommetVoteUseCase(repo);
  }
}
