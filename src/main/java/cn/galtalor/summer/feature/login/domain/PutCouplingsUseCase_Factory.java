/*
 * Creates PutCouplingsUseCase objects from a stored Provider of UserRepo. The repository is
 * obtained inside provideInstance each time get() is called, so a new use case is built per call.
 * create returns a factory for a provider, and newPutCouplingsUseCase constructs one directly from
 * a UserRepo.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutCouplingsUseCase_Factory implements Factory<PutCouplingsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PutCouplingsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PutCouplingsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PutCouplingsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PutCouplingsUseCase(userRepoProvider.get());
  }

  public static PutCouplingsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PutCouplingsUseCase_Factory(userRepoProvider);
  }

  public static PutCouplingsUseCase newPutCouplingsUseCase(UserRepo userRepo) {
    return new PutCouplingsUseCase(userRepo);
  }
}
