/*
 * Supplies PostAppErrorLogUseCase objects to Dagger: get() delegates to the static
 * provideInstance, which resolves a UsersRepo from the stored provider and passes it to the
 * constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAppErrorLogUseCase_Factory implements Factory<PostAppErrorLogUseCase> {
  private final Provider<UsersRepo> repoProvider;

  public PostAppErrorLogUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostAppErrorLogUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostAppErrorLogUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    // Each call builds a fresh use case, and the repository is fetched at that moment, so whether
    // it is shared depends on how the provider is bound.
    return new PostAppErrorLogUseCase(repoProvider.get());
  }

  public static PostAppErrorLogUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new PostAppErrorLogUseCase_Factory(repoProvider);
  }

  public static PostAppErrorLogUseCase newPostAppErrorLogUseCase(UsersRepo repo) {
    return new PostAppErrorLogUseCase(repo);
  }
}
