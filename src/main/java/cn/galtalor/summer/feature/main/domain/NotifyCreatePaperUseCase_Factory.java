package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotifyCreatePaperUseCase backed by a Provider of UserRepo. get() calls
 * provideInstance, which requests a repo from the provider each time and builds a new use case.
 */
public final class NotifyCreatePaperUseCase_Factory implements Factory<NotifyCreatePaperUseCase> {
  private final Provider<UserRepo> repoProvider;

  public NotifyCreatePaperUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NotifyCreatePaperUseCase get() {
    return provideInstance(repoProvider);
  }

  public static NotifyCreatePaperUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new NotifyCreatePaperUseCase(repoProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static NotifyCreatePaperUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new NotifyCreatePaperUseCase_Factory(repoProvider);
  }

  /**
   * Constructs directly from an existing UserRepo, skipping the provider.
   */
  public static NotifyCreatePaperUseCase newNotifyCreatePaperUseCase(UserRepo repo) {
    return new NotifyCreatePaperUseCase(repo);
  }
}
