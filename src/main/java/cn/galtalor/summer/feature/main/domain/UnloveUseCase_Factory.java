/*
 * Makes UnloveUseCase instances through Dagger's Factory interface. create wraps a LoveRepo
 * provider. get draws a repository from that provider and builds a new use case around it.
 * newUnloveUseCase builds one straight from a repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.LoveRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnloveUseCase_Factory implements Factory<UnloveUseCase> {
  private final Provider<LoveRepo> loveRepoProvider;

  public UnloveUseCase_Factory(Provider<LoveRepo> loveRepoProvider) {
    this.loveRepoProvider = loveRepoProvider;
  }

  @Override
  public UnloveUseCase get() {
    // Builds a new UnloveUseCase per call. The provider is consulted each time, not once at
    // construction.
    return provideInstance(loveRepoProvider);
  }

  public static UnloveUseCase provideInstance(Provider<LoveRepo> loveRepoProvider) {
    return new UnloveUseCase(loveRepoProvider.get());
  }

  public static UnloveUseCase_Factory create(Provider<LoveRepo> loveRepoProvider) {
    return new UnloveUseCase_Factory(loveRepoProvider);
  }

  public static UnloveUseCase newUnloveUseCase(LoveRepo loveRepo) {
    return new UnloveUseCase(loveRepo);
  }
}
