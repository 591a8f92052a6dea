/*
 * Dagger factory for AnonymousIdentityRepo: create always returns one shared factory instance,
 * while get and both static builders construct a fresh repo on each call, since the repo needs no
 * dependencies.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data;

import dagger.internal.Factory;

public final class AnonymousIdentityRepo_Factory implements Factory<AnonymousIdentityRepo> {
  private static final AnonymousIdentityRepo_Factory INSTANCE = new AnonymousIdentityRepo_Factory();

  @Override
  public AnonymousIdentityRepo get() {
    return provideInstance();
  }

  public static AnonymousIdentityRepo provideInstance() {
    return new AnonymousIdentityRepo();
  }

  public static AnonymousIdentityRepo_Factory create() {
    return INSTANCE;
  }

  public static AnonymousIdentityRepo newAnonymousIdentityRepo() {
    return new AnonymousIdentityRepo();
  }
}
