/*
 * Unlike the factories built on static methods, this one needs a MainMessageModel instance, so
 * create makes a new factory for each module instead of sharing one. Each get calls
 * provideMainMsgContractView on that module and throws a NullPointerException if the result is
 * null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MainMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMessageModel_ProvideMainMsgContractViewFactory implements Factory<MainMessageContract.View> {
  /**
   * The module whose stored view every get call returns.
   */
  private final MainMessageModel module;

  public MainMessageModel_ProvideMainMsgContractViewFactory(MainMessageModel module) {
    this.module = module;
  }

  @Override
  public MainMessageContract.View get() {
    return provideInstance(module);
  }

  public static MainMessageContract.View provideInstance(MainMessageModel module) {
    return proxyProvideMainMsgContractView(module);
  }

  public static MainMessageModel_ProvideMainMsgContractViewFactory create(MainMessageModel module) {
    return new MainMessageModel_ProvideMainMsgContractViewFactory(module);
  }

  public static MainMessageContract.View proxyProvideMainMsgContractView(MainMessageModel instance) {
    return Preconditions.checkNotNull(instance.provideMainMsgContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
