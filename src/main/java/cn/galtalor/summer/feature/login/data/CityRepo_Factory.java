/*
 * Dagger factory for CityRepo. get, provideInstance and newCityRepo each construct a new CityRepo,
 * and create returns one shared instance of this stateless factory.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class CityRepo_Factory implements Factory<CityRepo> {
  private static final CityRepo_Factory INSTANCE = new CityRepo_Factory();

  @Override
  public CityRepo get() {
    return provideInstance();
  }

  public static CityRepo provideInstance() {
    return new CityRepo();
  }

  public static CityRepo_Factory create() {
    return INSTANCE;
  }

  public static CityRepo newCityRepo() {
    return new CityRepo();
  }
}
