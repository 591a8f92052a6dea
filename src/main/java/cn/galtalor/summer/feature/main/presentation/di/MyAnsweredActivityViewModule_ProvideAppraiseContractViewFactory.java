/*
 * Factory for QuizzeContract.View. It hands the request to the static provideAppraiseContractView
 * method of MyAnsweredActivityViewModule. get() delegates to provideInstance, which delegates to
 * the proxy method, and the proxy enforces a non-null result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory
    implements Factory<QuizzeContract.View> {
  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  private static final MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory INSTANCE =
      new MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory();

  @Override
  public QuizzeContract.View get() {
    return provideInstance();
  }

  public static QuizzeContract.View provideInstance() {
    return proxyProvideAppraiseContractView();
  }

  public static MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory create() {
    return INSTANCE;
  }

  public static QuizzeContract.View proxyProvideAppraiseContractView() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of passing null to the injection site.
    return Preconditions.checkNotNull(
        MyAnsweredActivityViewModule.provideAppraiseContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
