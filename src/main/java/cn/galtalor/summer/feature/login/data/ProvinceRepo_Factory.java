/*
 * Dagger factory for ProvinceRepo. get, provideInstance and newProvinceRepo each construct a new
 * ProvinceRepo, and create returns one shared instance of this stateless factory.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class ProvinceRepo_Factory implements Factory<ProvinceRepo> {
  private static final ProvinceRepo_Factory INSTANCE = new ProvinceRepo_Factory();

  @Override
  public ProvinceRepo get() {
    return provideInstance();
  }

  public static ProvinceRepo provideInstance() {
    return new ProvinceRepo();
  }

  public static ProvinceRepo_Factory create() {
    return INSTANCE;
  }

  public static ProvinceRepo newProvinceRepo() {
    return new ProvinceRepo();
  }
}
