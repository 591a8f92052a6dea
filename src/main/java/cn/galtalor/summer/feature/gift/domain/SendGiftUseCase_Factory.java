/*
 * Builds SendGiftUseCase objects for dependency injection, taking the repository from a provider.
 */
package cn.galtalor.summer.feature.gift.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendGiftUseCase_Factory implements Factory<SendGiftUseCase> {
  private final Provider<GiftRepo> repoProvider;

  public SendGiftUseCase_Factory(Provider<GiftRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendGiftUseCase get() {
    // Each call makes a new use case with a repository fetched from the provider at that moment.
    return provideInstance(repoProvider);
  }

  public static SendGiftUseCase provideInstance(Provider<GiftRepo> repoProvider) {
    return new SendGiftUseCase(repoProvider.get());
  }

  public static SendGiftUseCase_Factory create(Provider<GiftRepo> repoProvider) {
    return new SendGiftUseCase_Factory(repoProvider);
  }

  /**
   * Builds a use case from a given repository, without using a provider.
   */
  public static SendGiftUseCase newSendGiftUseCase(GiftRepo repo) {
    return new SendGiftUseCase(repo);
  }
}
