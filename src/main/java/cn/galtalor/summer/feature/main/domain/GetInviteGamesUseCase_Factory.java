/*
 * Supplies GetInviteGamesUseCase instances for Dagger. get() routes through provideInstance, which
 * reads a ConfigRepo from the held provider each time and builds a new use case with it. create
 * and newGetInviteGamesUseCase are static builders, one working from a provider and one from a
 * ready repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviteGamesUseCase_Factory implements Factory<GetInviteGamesUseCase> {
  /**
   * The factory stores this provider and asks it afresh for every use case built.
   */
  private final Provider<ConfigRepo> repoProvider;

  public GetInviteGamesUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInviteGamesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetInviteGamesUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetInviteGamesUseCase(repoProvider.get());
  }

  public static GetInviteGamesUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetInviteGamesUseCase_Factory(repoProvider);
  }

  public static GetInviteGamesUseCase newGetInviteGamesUseCase(ConfigRepo repo) {
    return new GetInviteGamesUseCase(repo);
  }
}
