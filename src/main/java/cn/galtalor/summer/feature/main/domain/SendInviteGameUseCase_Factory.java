/*
 * Supplies SendInviteGameUseCase instances through Dagger's Factory interface. create wraps a
 * ConfigRepo provider. get asks that provider for a repository on each call and builds a new use
 * case around it. newSendInviteGameUseCase takes a ready repository and skips providers.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendInviteGameUseCase_Factory implements Factory<SendInviteGameUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SendInviteGameUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendInviteGameUseCase get() {
    // Builds a fresh use case on every call. Whether those instances share one repository depends
    // only on what repoProvider returns.
    return provideInstance(repoProvider);
  }

  public static SendInviteGameUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SendInviteGameUseCase(repoProvider.get());
  }

  public static SendInviteGameUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SendInviteGameUseCase_Factory(repoProvider);
  }

  public static SendInviteGameUseCase newSendInviteGameUseCase(ConfigRepo repo) {
    return new SendInviteGameUseCase(repo);
  }
}
