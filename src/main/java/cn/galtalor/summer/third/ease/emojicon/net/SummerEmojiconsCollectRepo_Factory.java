/*
 * Dagger factory for SummerEmojiconsCollectRepo: create() hands out one shared factory, while
 * get(), provideInstance() and newSummerEmojiconsCollectRepo() each call the no-argument
 * constructor.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

public final class SummerEmojiconsCollectRepo_Factory implements Factory<SummerEmojiconsCollectRepo> {
  private static final SummerEmojiconsCollectRepo_Factory INSTANCE = new SummerEmojiconsCollectRepo_Factory();

  @Override
  public SummerEmojiconsCollectRepo get() {
    // Nothing is cached, so every get() call yields a separate repository object.
    return provideInstance();
  }

  public static SummerEmojiconsCollectRepo provideInstance() {
    return new SummerEmojiconsCollectRepo();
  }

  public static SummerEmojiconsCollectRepo_Factory create() {
    return INSTANCE;
  }

  public static SummerEmojiconsCollectRepo newSummerEmojiconsCollectRepo() {
    return new SummerEmojiconsCollectRepo();
  }
}
