/*
 * A Dagger factory for UsersRepo. It shares a single factory instance, and get() and the static
 * helpers each build a new, unscoped repository with the no-argument constructor.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class UsersRepo_Factory implements Factory<UsersRepo> {
  private static final UsersRepo_Factory INSTANCE = new UsersRepo_Factory();

  @Override
  public UsersRepo get() {
    return provideInstance();
  }

  public static UsersRepo provideInstance() {
    return new UsersRepo();
  }

  public static UsersRepo_Factory create() {
    return INSTANCE;
  }

  public static UsersRepo newUsersRepo() {
    return new UsersRepo();
  }
}
