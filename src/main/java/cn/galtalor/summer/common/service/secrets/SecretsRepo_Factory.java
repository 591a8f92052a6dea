/*
 * Supplies SecretsRepo objects: create() always returns the one static INSTANCE factory, yet each
 * get() or provideInstance call builds a new SecretsRepo.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

public final class SecretsRepo_Factory implements Factory<SecretsRepo> {
  private static final SecretsRepo_Factory INSTANCE = new SecretsRepo_Factory();

  @Override
  public SecretsRepo get() {
    return provideInstance();
  }

  public static SecretsRepo provideInstance() {
    return new SecretsRepo();
  }

  public static SecretsRepo_Factory create() {
    return INSTANCE;
  }

  public static SecretsRepo newSecretsRepo() {
    return new SecretsRepo();
  }
}
