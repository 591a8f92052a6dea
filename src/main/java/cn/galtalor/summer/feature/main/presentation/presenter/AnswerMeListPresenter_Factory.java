/*
 * Injection factory for AnswerMeListPresenter. get() and provideInstance build a new presenter
 * from the view and use case providers, then call setListener so the view holds the presenter.
 * create only stores the providers, and newAnswerMeListPresenter builds from ready values without
 * the setListener step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.AnswerMeListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerMeListPresenter_Factory implements Factory<AnswerMeListPresenter> {
  private final Provider<AnswerMeListContract.View> mViewProvider;

  private final Provider<GetQuizzesUseCase> getQuizzesUseCaseProvider;

  public AnswerMeListPresenter_Factory(
      Provider<AnswerMeListContract.View> mViewProvider,
      Provider<GetQuizzesUseCase> getQuizzesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getQuizzesUseCaseProvider = getQuizzesUseCaseProvider;
  }

  @Override
  public AnswerMeListPresenter get() {
    return provideInstance(mViewProvider, getQuizzesUseCaseProvider);
  }

  public static AnswerMeListPresenter provideInstance(
      Provider<AnswerMeListContract.View> mViewProvider,
      Provider<GetQuizzesUseCase> getQuizzesUseCaseProvider) {
    // The constructor runs before injectSetListener, so the view is only ever handed a fully built
    // presenter.
    AnswerMeListPresenter instance =
        new AnswerMeListPresenter(mViewProvider.get(), getQuizzesUseCaseProvider.get());
    AnswerMeListPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static AnswerMeListPresenter_Factory create(
      Provider<AnswerMeListContract.View> mViewProvider,
      Provider<GetQuizzesUseCase> getQuizzesUseCaseProvider) {
    return new AnswerMeListPresenter_Factory(mViewProvider, getQuizzesUseCaseProvider);
  }

  /**
   * A caller using this method must call setListener itself for the view to receive the presenter.
   */
  public static AnswerMeListPresenter newAnswerMeListPresenter(
      AnswerMeListContract.View mView, GetQuizzesUseCase getQuizzesUseCase) {
    return new AnswerMeListPresenter(mView, getQuizzesUseCase);
  }
}
