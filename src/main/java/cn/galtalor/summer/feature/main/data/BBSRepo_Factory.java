/*
 * Dagger factory for BBSRepo: create returns one shared stateless factory, and get,
 * provideInstance and newBBSRepo each build a fresh repo.
 */
package cn.galtalor.summer.feature.main.data;

import dagger.internal.Factory;

public final class BBSRepo_Factory implements Factory<BBSRepo> {
  private static final BBSRepo_Factory INSTANCE = new BBSRepo_Factory();

  @Override
  public BBSRepo get() {
    // Delegates to provideInstance, so every get returns a new instance.
    return provideInstance();
  }

  public static BBSRepo provideInstance() {
    return new BBSRepo();
  }

  public static BBSRepo_Factory create() {
    return INSTANCE;
  }

  public static BBSRepo newBBSRepo() {
    return new BBSRepo();
  }
}
