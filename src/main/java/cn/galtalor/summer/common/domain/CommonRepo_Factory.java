/*
 * Supplies CommonRepo to Dagger. get delegates to provideInstance, which builds a new repository
 * on each call, while create returns one shared factory.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

public final class CommonRepo_Factory implements Factory<CommonRepo> {
  private static final CommonRepo_Factory INSTANCE = new CommonRepo_Factory();

  @Override
  public CommonRepo get() {
    return provideInstance();
  }

  public static CommonRepo provideInstance() {
    return new CommonRepo();
  }

  public static CommonRepo_Factory create() {
    return INSTANCE;
  }

  public static CommonRepo newCommonRepo() {
    return new CommonRepo();
  }
}
