/*
 * Lets Dagger call HobbyActivityViewModule.provideDetailHobbyContractView. get and provideInstance
 * both funnel into the proxy method, where Dagger's checkNotNull turns a null view into a
 * NullPointerException.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.DetailHobbyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory implements Factory<DetailHobbyContract.View> {
  /**
   * There is nothing to hold, so create always returns this single shared factory.
   */
  private static final HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory INSTANCE = new HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory();

  @Override
  public DetailHobbyContract.View get() {
    return provideInstance();
  }

  public static DetailHobbyContract.View provideInstance() {
    return proxyProvideDetailHobbyContractView();
  }

  public static HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory create() {
    return INSTANCE;
  }

  public static DetailHobbyContract.View proxyProvideDetailHobbyContractView() {
    return Preconditions.checkNotNull(HobbyActivityViewModule.provideDetailHobbyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
