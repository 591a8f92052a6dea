/*
 * Factory for MyAnsweredListContract.View. Its chain is get() to provideInstance to the proxy
 * method, which calls the static module provider
 * MyAnsweredActivityViewModule.provideMyAnsweredListContractView and rejects null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MyAnsweredListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory
    implements Factory<MyAnsweredListContract.View> {
  private static final MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory INSTANCE =
      new MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory();

  @Override
  public MyAnsweredListContract.View get() {
    return provideInstance();
  }

  public static MyAnsweredListContract.View provideInstance() {
    return proxyProvideMyAnsweredListContractView();
  }

  /**
   * Since the factory keeps no fields, create returns the same INSTANCE rather than allocating a
   * new factory.
   */
  public static MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory create() {
    return INSTANCE;
  }

  public static MyAnsweredListContract.View proxyProvideMyAnsweredListContractView() {
    // A null from the provider fails here with a NullPointerException carrying the message below,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        MyAnsweredActivityViewModule.provideMyAnsweredListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
