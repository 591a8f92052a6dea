/*
 * Dagger factory for VIPRepo, which has no dependencies. create therefore hands out one shared
 * factory, while get and provideInstance still build a new VIPRepo each time.
 */
package cn.galtalor.summer.feature.vip.domain;

import dagger.internal.Factory;

public final class VIPRepo_Factory implements Factory<VIPRepo> {
  private static final VIPRepo_Factory INSTANCE = new VIPRepo_Factory();

  @Override
  public VIPRepo get() {
    return provideInstance();
  }

  public static VIPRepo provideInstance() {
    return new VIPRepo();
  }

  public static VIPRepo_Factory create() {
    return INSTANCE;
  }

  public static VIPRepo newVIPRepo() {
    return new VIPRepo();
  }
}
