/*
 * Builds JoinOfflineActUseCase instances for Dagger: create wraps a provider of OfflineActRepo,
 * and each get() pulls a repo from that provider and hands it to a new use case.
 * newJoinOfflineActUseCase bypasses the provider and takes the repo as an argument.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinOfflineActUseCase_Factory implements Factory<JoinOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public JoinOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public JoinOfflineActUseCase get() {
    // Nothing is cached, so two get() calls give two separate use cases.
    return provideInstance(repoProvider);
  }

  public static JoinOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new JoinOfflineActUseCase(repoProvider.get());
  }

  public static JoinOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new JoinOfflineActUseCase_Factory(repoProvider);
  }

  /** Proxies {@link JoinOfflineActUseCase#JoinOfflineActUseCase} */
  public static JoinOfflineActUseCase newJoinOfflineActUseCase(OfflineActRepo repo) {
    return new JoinOfflineActUseCase(repo);
  }
}
