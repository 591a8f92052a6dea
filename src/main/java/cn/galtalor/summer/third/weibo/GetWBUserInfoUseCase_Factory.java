/*
 * Dagger factory for GetWBUserInfoUseCase. get goes through provideInstance, which pulls a WBRepo
 * from the stored provider on every call. create wraps a provider in a new factory, and
 * newGetWBUserInfoUseCase takes a ready repo.
 */
package cn.galtalor.summer.third.weibo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWBUserInfoUseCase_Factory
    implements Factory<GetWBUserInfoUseCase> {
  private final Provider<WBRepo> repoProvider;

  public GetWBUserInfoUseCase_Factory(Provider<WBRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetWBUserInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetWBUserInfoUseCase provideInstance(Provider<WBRepo> repoProvider) {
    return new GetWBUserInfoUseCase(repoProvider.get());
  }

  public static GetWBUserInfoUseCase_Factory create(Provider<WBRepo> repoProvider) {
    return new GetWBUserInfoUseCase_Factory(repoProvider);
  }

  public static GetWBUserInfoUseCase newGetWBUserInfoUseCase(WBRepo repo) {
    return new GetWBUserInfoUseCase(repo);
  }
}
