/*
 * Supplies PostFollowSchoolsUseCase objects through the Dagger Factory interface: get() hands the
 * stored provider to provideInstance, which fetches a FollowSchoolsRepo and passes it to the
 * constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFollowSchoolsUseCase_Factory implements Factory<PostFollowSchoolsUseCase> {
  private final Provider<FollowSchoolsRepo> repoProvider;

  public PostFollowSchoolsUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostFollowSchoolsUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on every invocation, so each get() builds a new use case around
   * whatever repo the provider returns.
   */
  public static PostFollowSchoolsUseCase provideInstance(Provider<FollowSchoolsRepo> repoProvider) {
    return new PostFollowSchoolsUseCase(repoProvider.get());
  }

  public static PostFollowSchoolsUseCase_Factory create(Provider<FollowSchoolsRepo> repoProvider) {
    return new PostFollowSchoolsUseCase_Factory(repoProvider);
  }

  public static PostFollowSchoolsUseCase newPostFollowSchoolsUseCase(FollowSchoolsRepo repo) {
    return new PostFollowSchoolsUseCase(repo);
  }
}
