/*
 * Lets Dagger call AnswerMeActivityViewModel.provideAppraiseContractView to obtain a
 * QuizzeContract.View. Every path ends in the proxy method, and its checkNotNull rejects a null
 * result with a NullPointerException.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory implements Factory<QuizzeContract.View> {
  /**
   * This factory keeps no state, so create always returns this one shared instance.
   */
  private static final AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory INSTANCE = new AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory();

  @Override
  public QuizzeContract.View get() {
    return provideInstance();
  }

  public static QuizzeContract.View provideInstance() {
    return proxyProvideAppraiseContractView();
  }

  public static AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory create() {
    return INSTANCE;
  }

  public static QuizzeContract.View proxyProvideAppraiseContractView() {
    return Preconditions.checkNotNull(AnswerMeActivityViewModel.provideAppraiseContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
