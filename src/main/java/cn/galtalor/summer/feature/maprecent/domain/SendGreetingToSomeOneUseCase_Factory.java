/*
 * Builds SendGreetingToSomeOneUseCase instances for dependency injection. get asks the stored
 * provider for a UserRepo on every call and passes it to the constructor, so each call yields a
 * new use case. The static create and newSendGreetingToSomeOneUseCase build the factory, or the
 * use case from an already resolved repository, without needing a factory instance.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendGreetingToSomeOneUseCase_Factory implements Factory<SendGreetingToSomeOneUseCase> {
  private final Provider<UserRepo> repoProvider;

  public SendGreetingToSomeOneUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendGreetingToSomeOneUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SendGreetingToSomeOneUseCase provideInstance(
      Provider<UserRepo> repoProvider) {
    return new SendGreetingToSomeOneUseCase(repoProvider.get());
  }

  public static SendGreetingToSomeOneUseCase_Factory create(
      Provider<UserRepo> repoProvider) {
    return new SendGreetingToSomeOneUseCase_Factory(repoProvider);
  }

  public static SendGreetingToSomeOneUseCase newSendGreetingToSomeOneUseCase(UserRepo repo) {
    return new SendGreetingToSomeOneUseCase(repo);
  }
}
