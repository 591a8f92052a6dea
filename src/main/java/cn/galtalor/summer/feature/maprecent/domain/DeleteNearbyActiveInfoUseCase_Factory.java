/*
 * Dagger factory for DeleteNearbyActiveInfoUseCase. get and provideInstance take a UserRepo from
 * the provider on each call and pass it to a new use case, so every get returns a fresh instance.
 * create wraps a provider in a factory, and newDeleteNearbyActiveInfoUseCase builds the use case
 * directly from a repository already in hand.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteNearbyActiveInfoUseCase_Factory implements Factory<DeleteNearbyActiveInfoUseCase> {
  private final Provider<UserRepo> repoProvider;

  public DeleteNearbyActiveInfoUseCase_Factory(Provider<UserRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteNearbyActiveInfoUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static DeleteNearbyActiveInfoUseCase provideInstance(Provider<UserRepo> repoProvider) {  
    return new DeleteNearbyActiveInfoUseCase(repoProvider.get());
  }

  public static DeleteNearbyActiveInfoUseCase_Factory create(Provider<UserRepo> repoProvider) {  
    return new DeleteNearbyActiveInfoUseCase_Factory(repoProvider);
  }

  public static DeleteNearbyActiveInfoUseCase newDeleteNearbyActiveInfoUseCase(UserRepo repo) {  
    return new DeleteNearbyActiveInfoUseCase(repo);
  }
}
