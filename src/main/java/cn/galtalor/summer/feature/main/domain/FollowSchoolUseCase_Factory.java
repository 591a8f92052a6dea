/*
 * Creates FollowSchoolUseCase instances on request: get() calls the static provideInstance, which
 * takes a FollowSchoolsRepo from repoProvider at that moment and builds a new use case around it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowSchoolUseCase_Factory implements Factory<FollowSchoolUseCase> {
  // Queried only inside provideInstance, so no repo is requested until a use case is.
  private final Provider<FollowSchoolsRepo> repoProvider;

  public FollowSchoolUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FollowSchoolUseCase get() {
    return provideInstance(repoProvider);
  }

  public static FollowSchoolUseCase provideInstance(Provider<FollowSchoolsRepo> repoProvider) {
    return new FollowSchoolUseCase(repoProvider.get());
  }

  public static FollowSchoolUseCase_Factory create(Provider<FollowSchoolsRepo> repoProvider) {
    return new FollowSchoolUseCase_Factory(repoProvider);
  }

  public static FollowSchoolUseCase newFollowSchoolUseCase(FollowSchoolsRepo repo) {
    return new FollowSchoolUseCase(repo);
  }
}
