/*
 * Dagger factory for UpdateInterestGroupUseCase holding a single InterestGroupRepo provider.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInterestGroupUseCase_Factory implements Factory<UpdateInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public UpdateInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Creates a new instance per call through provideInstance.
   */
  @Override
  public UpdateInterestGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Pulls a repository from the provider each time and injects it through the constructor.
   */
  public static UpdateInterestGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {
    return new UpdateInterestGroupUseCase(repoProvider.get());
  }

  public static UpdateInterestGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {
    return new UpdateInterestGroupUseCase_Factory(repoProvider);
  }

  /**
   * Constructs from an existing repository without any provider.
   */
  public static UpdateInterestGroupUseCase newUpdateInterestGroupUseCase(InterestGroupRepo repo) {
    return new UpdateInterestGroupUseCase(repo);
  }
}
