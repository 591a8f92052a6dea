/*
 * Dagger factory that constructs PutInviteCouplingUseCase from a CommonRepo. The repository is
 * taken from the stored provider inside provideInstance, once for each get() call, and create()
 * only wraps the provider.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutInviteCouplingUseCase_Factory implements Factory<PutInviteCouplingUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PutInviteCouplingUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PutInviteCouplingUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PutInviteCouplingUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PutInviteCouplingUseCase(repoProvider.get());
  }

  public static PutInviteCouplingUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PutInviteCouplingUseCase_Factory(repoProvider);
  }

  /**
   * For callers that already hold a repository.
   */
  public static PutInviteCouplingUseCase newPutInviteCouplingUseCase(CommonRepo repo) {
    return new PutInviteCouplingUseCase(repo);
  }
}
