/*
 * Dagger Factory that builds BindInviterUseCase from a Provider of UserRepo. get and
 * provideInstance resolve the provider on every call, while newBindInviterUseCase skips the
 * provider and takes a repository that is already built.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindInviterUseCase_Factory implements Factory<BindInviterUseCase> {
  private final Provider<UserRepo> repoProvider;

  public BindInviterUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BindInviterUseCase get() {
    // Each call resolves the provider again and constructs a new use case, so this factory never
    // hands out the same instance twice.
    return provideInstance(repoProvider);
  }

  public static BindInviterUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new BindInviterUseCase(repoProvider.get());
  }

  /**
   * Stores the provider without calling it, so no repository is resolved until get runs.
   */
  public static BindInviterUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new BindInviterUseCase_Factory(repoProvider);
  }

  public static BindInviterUseCase newBindInviterUseCase(UserRepo repo) {
    return new BindInviterUseCase(repo);
  }
}
