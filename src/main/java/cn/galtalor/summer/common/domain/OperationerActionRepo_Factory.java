/*
 * Dagger factory for OperationerActionRepo, which has no dependencies, so create() always returns
 * the same shared factory instance.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

public final class OperationerActionRepo_Factory implements Factory<OperationerActionRepo> {
  private static final OperationerActionRepo_Factory INSTANCE = new OperationerActionRepo_Factory();

  @Override
  public OperationerActionRepo get() {
    return provideInstance();
  }

  /**
   * Even though the factory is shared, each get() builds a new repo.
   */
  public static OperationerActionRepo provideInstance() {
    return new OperationerActionRepo();
  }

  public static OperationerActionRepo_Factory create() {
    return INSTANCE;
  }

  public static OperationerActionRepo newOperationerActionRepo() {
    return new OperationerActionRepo();
  }
}
