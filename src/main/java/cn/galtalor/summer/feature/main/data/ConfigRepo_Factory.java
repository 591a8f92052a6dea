/*
 * Dagger factory for ConfigRepo: create returns one shared stateless factory, and get,
 * provideInstance and newConfigRepo each build a fresh repo.
 */
package cn.galtalor.summer.feature.main.data;

import dagger.internal.Factory;

public final class ConfigRepo_Factory implements Factory<ConfigRepo> {
  private static final ConfigRepo_Factory INSTANCE = new ConfigRepo_Factory();

  @Override
  public ConfigRepo get() {
    // Delegates to provideInstance, so each get yields a new ConfigRepo.
    return provideInstance();
  }

  public static ConfigRepo provideInstance() {
    return new ConfigRepo();
  }

  public static ConfigRepo_Factory create() {
    return INSTANCE;
  }

  public static ConfigRepo newConfigRepo() {
    return new ConfigRepo();
  }
}
