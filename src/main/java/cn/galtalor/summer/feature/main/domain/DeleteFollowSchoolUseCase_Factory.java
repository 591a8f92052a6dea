/*
 * Supplies DeleteFollowSchoolUseCase objects to Dagger. get() goes through provideInstance, which
 * pulls a FollowSchoolsRepo from the stored provider and constructs a fresh use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFollowSchoolUseCase_Factory implements Factory<DeleteFollowSchoolUseCase> {
  private final Provider<FollowSchoolsRepo> repoProvider;

  public DeleteFollowSchoolUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    // The provider is only stored here, and nothing is resolved yet.
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteFollowSchoolUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteFollowSchoolUseCase provideInstance(
      Provider<FollowSchoolsRepo> repoProvider) {
    // Calls repoProvider.get() on each invocation, so no use case is shared between calls.
    return new DeleteFollowSchoolUseCase(repoProvider.get());
  }

  public static DeleteFollowSchoolUseCase_Factory create(
      Provider<FollowSchoolsRepo> repoProvider) {
    return new DeleteFollowSchoolUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a repo the caller already holds.
   */
  public static DeleteFollowSchoolUseCase newDeleteFollowSchoolUseCase(FollowSchoolsRepo repo) {
    return new DeleteFollowSchoolUseCase(repo);
  }
}
