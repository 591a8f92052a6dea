/*
 * Builds VotePayUseCase instances for injection. It keeps a Provider<CommonRepo> rather than a
 * repo, and get asks that provider on every call. Each use case is therefore new and takes
 * whatever repo the provider returns at that moment. newVotePayUseCase instead builds directly
 * from a repo already in hand.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotePayUseCase_Factory implements Factory<VotePayUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public VotePayUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VotePayUseCase get() {
    return provideInstance(repoProvider);
  }

  public static VotePayUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new VotePayUseCase(repoProvider.get());
  }

  public static VotePayUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new VotePayUseCase_Factory(repoProvider);
  }

  public static VotePayUseCase newVotePayUseCase(CommonRepo repo) {
    return new VotePayUseCase(repo);
  }
}
