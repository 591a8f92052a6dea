/*
 * Lets Dagger call AnswerMeActivityViewModel.provideAnswerMeListContractView. get and
 * provideInstance both lead to the proxy method, which passes the result through Dagger's
 * checkNotNull, so a null view throws a NullPointerException.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.AnswerMeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory implements Factory<AnswerMeListContract.View> {
  /**
   * The factory has no fields, so a single static instance serves every caller through create.
   */
  private static final AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory INSTANCE = new AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory();

  @Override
  public AnswerMeListContract.View get() {
    return provideInstance();
  }

  public static AnswerMeListContract.View provideInstance() {
    return proxyProvideAnswerMeListContractView();
  }

  public static AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory create() {
    return INSTANCE;
  }

  public static AnswerMeListContract.View proxyProvideAnswerMeListContractView() {
    return Preconditions.checkNotNull(AnswerMeActivityViewModel.provideAnswerMeListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
