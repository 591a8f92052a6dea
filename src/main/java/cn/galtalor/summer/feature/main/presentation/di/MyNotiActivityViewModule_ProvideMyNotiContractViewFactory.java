/*
 * Factory for MyNotificationContract.View. get() goes through provideInstance to the proxy method,
 * which calls the static MyNotiActivityViewModule.provideMyNotiContractView and checks that the
 * result is not null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MyNotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyNotiActivityViewModule_ProvideMyNotiContractViewFactory
    implements Factory<MyNotificationContract.View> {
  /**
   * A single stateless instance is shared, and create() returns it.
   */
  private static final MyNotiActivityViewModule_ProvideMyNotiContractViewFactory INSTANCE =
      new MyNotiActivityViewModule_ProvideMyNotiContractViewFactory();

  @Override
  public MyNotificationContract.View get() {
    return provideInstance();
  }

  public static MyNotificationContract.View provideInstance() {
    return proxyProvideMyNotiContractView();
  }

  public static MyNotiActivityViewModule_ProvideMyNotiContractViewFactory create() {
    return INSTANCE;
  }

  public static MyNotificationContract.View proxyProvideMyNotiContractView() {
    // Throws a NullPointerException with this message if the module provider returns null, since
    // the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        MyNotiActivityViewModule.provideMyNotiContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
