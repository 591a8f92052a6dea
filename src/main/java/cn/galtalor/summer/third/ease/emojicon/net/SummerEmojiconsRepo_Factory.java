/*
 * Dagger factory for SummerEmojiconsRepo: create() returns one shared factory object, while get()
 * and both static methods construct a new repository each time.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

public final class SummerEmojiconsRepo_Factory implements Factory<SummerEmojiconsRepo> {
  private static final SummerEmojiconsRepo_Factory INSTANCE = new SummerEmojiconsRepo_Factory();

  @Override
  public SummerEmojiconsRepo get() {
    // No instance is kept, so repeated get() calls return distinct repositories.
    return provideInstance();
  }

  public static SummerEmojiconsRepo provideInstance() {
    return new SummerEmojiconsRepo();
  }

  public static SummerEmojiconsRepo_Factory create() {
    return INSTANCE;
  }

  public static SummerEmojiconsRepo newSummerEmojiconsRepo() {
    return new SummerEmojiconsRepo();
  }
}
