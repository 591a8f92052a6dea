/*
 * Dagger factory for SchoolRepo. get, provideInstance and newSchoolRepo each construct a new
 * SchoolRepo, and create returns one shared instance of this stateless factory.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class SchoolRepo_Factory implements Factory<SchoolRepo> {
  private static final SchoolRepo_Factory INSTANCE = new SchoolRepo_Factory();

  @Override
  public SchoolRepo get() {
    return provideInstance();
  }

  public static SchoolRepo provideInstance() {
    return new SchoolRepo();
  }

  public static SchoolRepo_Factory create() {
    return INSTANCE;
  }

  public static SchoolRepo newSchoolRepo() {
    return new SchoolRepo();
  }
}
