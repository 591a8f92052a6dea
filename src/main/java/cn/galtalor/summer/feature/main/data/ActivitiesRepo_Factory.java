/*
 * Dagger factory for ActivitiesRepo: create hands back one shared, stateless factory, while get,
 * provideInstance and newActivitiesRepo each build a fresh repo.
 */
package cn.galtalor.summer.feature.main.data;

import dagger.internal.Factory;

public final class ActivitiesRepo_Factory implements Factory<ActivitiesRepo> {
  private static final ActivitiesRepo_Factory INSTANCE = new ActivitiesRepo_Factory();

  @Override
  public ActivitiesRepo get() {
    // A new repo on every call, so Dagger itself decides any sharing.
    return provideInstance();
  }

  public static ActivitiesRepo provideInstance() {
    return new ActivitiesRepo();
  }

  public static ActivitiesRepo_Factory create() {
    return INSTANCE;
  }

  public static ActivitiesRepo newActivitiesRepo() {
    return new ActivitiesRepo();
  }
}
