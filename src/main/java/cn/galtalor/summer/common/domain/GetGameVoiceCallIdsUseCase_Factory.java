/*
 * Dagger factory that builds GetGameVoiceCallIdsUseCase from a CommonRepo provider. get() and
 * provideInstance look up the repo when a use case is built, while newGetGameVoiceCallIdsUseCase
 * takes a repo the caller already holds.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameVoiceCallIdsUseCase_Factory implements Factory<GetGameVoiceCallIdsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetGameVoiceCallIdsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGameVoiceCallIdsUseCase get() {
    // Each get() constructs a new use case; whether the repo is shared depends on how the provider
    // is bound.
    return provideInstance(repoProvider);
  }

  public static GetGameVoiceCallIdsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetGameVoiceCallIdsUseCase(repoProvider.get());
  }

  public static GetGameVoiceCallIdsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetGameVoiceCallIdsUseCase_Factory(repoProvider);
  }

  public static GetGameVoiceCallIdsUseCase newGetGameVoiceCallIdsUseCase(CommonRepo repo) {
    return new GetGameVoiceCallIdsUseCase(repo);
  }
}
