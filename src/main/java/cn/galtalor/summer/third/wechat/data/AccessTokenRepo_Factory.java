/*
 * Dagger factory for AccessTokenRepo, which has no dependencies. create hands out one shared
 * factory, while get, provideInstance and newAccessTokenRepo each construct a new repo.
 */
package cn.galtalor.summer.third.wechat.data;

import dagger.internal.Factory;

public final class AccessTokenRepo_Factory implements Factory<AccessTokenRepo> {
  private static final AccessTokenRepo_Factory INSTANCE = new AccessTokenRepo_Factory();

  @Override
  public AccessTokenRepo get() {
    return provideInstance();
  }

  public static AccessTokenRepo provideInstance() {
    return new AccessTokenRepo();
  }

  public static AccessTokenRepo_Factory create() {
    return INSTANCE;
  }

  public static AccessTokenRepo newAccessTokenRepo() {
    return new AccessTokenRepo();
  }
}
