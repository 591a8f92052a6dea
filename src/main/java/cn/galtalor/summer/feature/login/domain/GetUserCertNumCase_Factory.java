/*
 * Produces GetUserCertNumCase instances for dependency injection, resolving UserRepo from the
 * stored provider only when an instance is requested. get() forwards to the static
 * provideInstance. create and newGetUserCertNumCase are static entry points that take a provider
 * or a ready repository, and none of these methods reuses an earlier instance.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserCertNumCase_Factory implements Factory<GetUserCertNumCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetUserCertNumCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserCertNumCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetUserCertNumCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetUserCertNumCase(userRepoProvider.get());
  }

  public static GetUserCertNumCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetUserCertNumCase_Factory(userRepoProvider);
  }

  public static GetUserCertNumCase newGetUserCertNumCase(UserRepo userRepo) {
    return new GetUserCertNumCase(userRepo);
  }
}
