/*
 * Dagger Factory for KaraokeRepo with no inputs: create() returns one shared factory, yet get()
 * and provideInstance still build a new repository on each call.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

public final class KaraokeRepo_Factory implements Factory<KaraokeRepo> {
  private static final KaraokeRepo_Factory INSTANCE = new KaraokeRepo_Factory();

  @Override
  public KaraokeRepo get() {
    return provideInstance();
  }

  public static KaraokeRepo provideInstance() {
    return new KaraokeRepo();
  }

  public static KaraokeRepo_Factory create() {
    return INSTANCE;
  }

  public static KaraokeRepo newKaraokeRepo() {
    return new KaraokeRepo();
  }
}
