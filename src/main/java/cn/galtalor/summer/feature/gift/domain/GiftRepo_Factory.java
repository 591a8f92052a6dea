/*
 * Supplies GiftRepo for injection. One shared factory instance exists, but every get or
 * newGiftRepo call makes a new repository.
 */
package cn.galtalor.summer.feature.gift.domain;

import dagger.internal.Factory;

public final class GiftRepo_Factory implements Factory<GiftRepo> {
  private static final GiftRepo_Factory INSTANCE = new GiftRepo_Factory();

  @Override
  public GiftRepo get() {
    return provideInstance();
  }

  public static GiftRepo provideInstance() {
    return new GiftRepo();
  }

  public static GiftRepo_Factory create() {
    return INSTANCE;
  }

  public static GiftRepo newGiftRepo() {
    return new GiftRepo();
  }
}
