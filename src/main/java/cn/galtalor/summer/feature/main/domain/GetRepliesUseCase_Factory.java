/*
 * Supplies GetRepliesUseCase objects backed by a Provider of RepliesRepo; the instance method get
 * and the static provideInstance build identically, while newGetRepliesUseCase skips the provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRepliesUseCase_Factory implements Factory<GetRepliesUseCase> {
  /**
   * Final and set once, so every get on this factory draws from the same provider.
   */
  private final Provider<RepliesRepo> repliesRepoProvider;

  public GetRepliesUseCase_Factory(Provider<RepliesRepo> repliesRepoProvider) {
    this.repliesRepoProvider = repliesRepoProvider;
  }

  @Override
  public GetRepliesUseCase get() {
    return provideInstance(repliesRepoProvider);
  }

  public static GetRepliesUseCase provideInstance(Provider<RepliesRepo> repliesRepoProvider) {
    return new GetRepliesUseCase(repliesRepoProvider.get());
  }

  public static GetRepliesUseCase_Factory create(Provider<RepliesRepo> repliesRepoProvider) {
    return new GetRepliesUseCase_Factory(repliesRepoProvider);
  }

  public static GetRepliesUseCase newGetRepliesUseCase(RepliesRepo repliesRepo) {
    return new GetRepliesUseCase(repliesRepo);
  }
}
