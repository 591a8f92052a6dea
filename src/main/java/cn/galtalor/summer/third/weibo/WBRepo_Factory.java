/*
 * Dagger factory for the dependency-free WBRepo. create returns one shared factory, and every
 * getter constructs a fresh repo.
 */
package cn.galtalor.summer.third.weibo;

import dagger.internal.Factory;

public final class WBRepo_Factory implements Factory<WBRepo> {
  private static final WBRepo_Factory INSTANCE = new WBRepo_Factory();

  @Override
  public WBRepo get() {
    return provideInstance();
  }

  public static WBRepo provideInstance() {
    return new WBRepo();
  }

  public static WBRepo_Factory create() {
    return INSTANCE;
  }

  public static WBRepo newWBRepo() {
    return new WBRepo();
  }
}
