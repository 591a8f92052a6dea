/*
 * Supplies OfflineActRepo for Dagger: create always returns the one shared factory, while get,
 * provideInstance and newOfflineActRepo each construct a new repo, since its constructor takes
 * nothing.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

public final class OfflineActRepo_Factory implements Factory<OfflineActRepo> {
  private static final OfflineActRepo_Factory INSTANCE = new OfflineActRepo_Factory();

  @Override
  public OfflineActRepo get() {
    return provideInstance();
  }

  public static OfflineActRepo provideInstance() {
    return new OfflineActRepo();
  }

  public static OfflineActRepo_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link OfflineActRepo#OfflineActRepo} */
  public static OfflineActRepo newOfflineActRepo() {
    return new OfflineActRepo();
  }
}
