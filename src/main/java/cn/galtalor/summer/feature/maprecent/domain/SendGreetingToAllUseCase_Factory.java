/*
 * Dagger factory for SendGreetingToAllUseCase. get delegates to provideInstance, which takes a
 * UserRepo from the provider each time and builds a fresh use case, so no instance is cached.
 * create wraps a provider in a factory, and newSendGreetingToAllUseCase builds the use case from a
 * repository passed in directly.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendGreetingToAllUseCase_Factory implements Factory<SendGreetingToAllUseCase> {
  private final Provider<UserRepo> repoProvider;

  public SendGreetingToAllUseCase_Factory(Provider<UserRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public SendGreetingToAllUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static SendGreetingToAllUseCase provideInstance(Provider<UserRepo> repoProvider) {  
    return new SendGreetingToAllUseCase(repoProvider.get());
  }

  public static SendGreetingToAllUseCase_Factory create(Provider<UserRepo> repoProvider) {  
    return new SendGreetingToAllUseCase_Factory(repoProvider);
  }

  public static SendGreetingToAllUseCase newSendGreetingToAllUseCase(UserRepo repo) {  
    return new SendGreetingToAllUseCase(repo);
  }
}
