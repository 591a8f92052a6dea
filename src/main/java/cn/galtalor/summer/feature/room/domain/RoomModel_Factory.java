/*
 * Dagger factory for RoomModel, which has no dependencies, so create() returns one shared INSTANCE
 * while get() still builds a new RoomModel on every call.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

public final class RoomModel_Factory implements Factory<RoomModel> {
  private static final RoomModel_Factory INSTANCE = new RoomModel_Factory();

  @Override
  public RoomModel get() {
    return provideInstance();
  }

  public static RoomModel provideInstance() {
    return new RoomModel();
  }

  public static RoomModel_Factory create() {
    return INSTANCE;
  }

  public static RoomModel newRoomModel() {
    return new RoomModel();
  }
}
