package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.LoveRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoveUseCase. get() goes through provideInstance, which asks the held LoveRepo
 * provider for a repo on every call and wraps it in a new use case.
 */
public final class LoveUseCase_Factory implements Factory<LoveUseCase> {
  private final Provider<LoveRepo> loveRepoProvider;

  public LoveUseCase_Factory(Provider<LoveRepo> loveRepoProvider) {
    this.loveRepoProvider = loveRepoProvider;
  }

  @Override
  public LoveUseCase get() {
    return provideInstance(loveRepoProvider);
  }

  public static LoveUseCase provideInstance(Provider<LoveRepo> loveRepoProvider) {
    return new LoveUseCase(loveRepoProvider.get());
  }

  /**
   * Captures the provider without invoking it.
   */
  public static LoveUseCase_Factory create(Provider<LoveRepo> loveRepoProvider) {
    return new LoveUseCase_Factory(loveRepoProvider);
  }

  /**
   * Direct construction path when a LoveRepo is already available.
   */
  public static LoveUseCase newLoveUseCase(LoveRepo loveRepo) {
    return new LoveUseCase(loveRepo);
  }
}
