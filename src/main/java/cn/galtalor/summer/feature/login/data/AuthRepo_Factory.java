/*
 * Dagger factory for AuthRepo. get, provideInstance and newAuthRepo each build a new AuthRepo, and
 * create returns one shared instance of this stateless factory.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private static final AuthRepo_Factory INSTANCE = new AuthRepo_Factory();

  @Override
  public AuthRepo get() {
    return provideInstance();
  }

  public static AuthRepo provideInstance() {
    return new AuthRepo();
  }

  public static AuthRepo_Factory create() {
    return INSTANCE;
  }

  public static AuthRepo newAuthRepo() {
    return new AuthRepo();
  }
}
