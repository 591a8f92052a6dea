/*
 * Provides UnFollowSchoolUseCase instances through Dagger's Factory interface. create stores a
 * FollowSchoolsRepo provider. get builds a new use case with whatever repository that provider
 * yields at that moment. newUnFollowSchoolUseCase builds one directly from a given repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnFollowSchoolUseCase_Factory implements Factory<UnFollowSchoolUseCase> {
  private final Provider<FollowSchoolsRepo> repoProvider;

  public UnFollowSchoolUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UnFollowSchoolUseCase get() {
    // Reads the provider again on each call rather than caching a repository or a use case, so
    // each result is a new object.
    return provideInstance(repoProvider);
  }

  public static UnFollowSchoolUseCase provideInstance(Provider<FollowSchoolsRepo> repoProvider) {
    return new UnFollowSchoolUseCase(repoProvider.get());
  }

  public static UnFollowSchoolUseCase_Factory create(Provider<FollowSchoolsRepo> repoProvider) {
    return new UnFollowSchoolUseCase_Factory(repoProvider);
  }

  public static UnFollowSchoolUseCase newUnFollowSchoolUseCase(FollowSchoolsRepo repo) {
    return new UnFollowSchoolUseCase(repo);
  }
}
