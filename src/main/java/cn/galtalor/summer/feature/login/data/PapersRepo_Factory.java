/*
 * Dagger factory for PapersRepo. get, provideInstance and newPapersRepo each construct a new
 * PapersRepo, and create returns one shared instance of this stateless factory.
 */
package cn.galtalor.summer.feature.login.data;

import dagger.internal.Factory;

public final class PapersRepo_Factory implements Factory<PapersRepo> {
  private static final PapersRepo_Factory INSTANCE = new PapersRepo_Factory();

  @Override
  public PapersRepo get() {
    return provideInstance();
  }

  public static PapersRepo provideInstance() {
    return new PapersRepo();
  }

  public static PapersRepo_Factory create() {
    return INSTANCE;
  }

  public static PapersRepo newPapersRepo() {
    return new PapersRepo();
  }
}
