/*
 * A Dagger factory for UserRepo: one shared static factory instance returns a newly constructed
 * UserRepo from every get, provideInstance or newUserRepo call.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class UserRepo_Factory implements Factory<UserRepo> {
  private static final UserRepo_Factory INSTANCE = new UserRepo_Factory();

  @Override
  public UserRepo get() {
    return provideInstance();
  }

  public static UserRepo provideInstance() {
    return new UserRepo();
  }

  public static UserRepo_Factory create() {
    return INSTANCE;
  }

  public static UserRepo newUserRepo() {
    return new UserRepo();
  }
}
