/*
 * Dagger factory that builds a MyAnsweredPresenter from providers of its view and its use case.
 * get() delegates to provideInstance. That method takes one value from each provider, calls the
 * constructor, then runs setListener through the members injector, so the view already holds the
 * presenter when the presenter is returned. create only wraps the two providers.
 * newMyAnsweredPresenter calls the constructor alone and skips setListener.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetAnsweredQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.MyAnsweredListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAnsweredPresenter_Factory implements Factory<MyAnsweredPresenter> {
  private final Provider<MyAnsweredListContract.View> mViewProvider;

  private final Provider<GetAnsweredQuizzesUseCase> getAnsweredQuizzesUseCaseProvider;

  public MyAnsweredPresenter_Factory(
      Provider<MyAnsweredListContract.View> mViewProvider,
      Provider<GetAnsweredQuizzesUseCase> getAnsweredQuizzesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getAnsweredQuizzesUseCaseProvider = getAnsweredQuizzesUseCaseProvider;
  }

  @Override
  public MyAnsweredPresenter get() {
    // Each call builds a new presenter; the factory keeps no instance.
    return provideInstance(mViewProvider, getAnsweredQuizzesUseCaseProvider);
  }

  public static MyAnsweredPresenter provideInstance(
      Provider<MyAnsweredListContract.View> mViewProvider,
      Provider<GetAnsweredQuizzesUseCase> getAnsweredQuizzesUseCaseProvider) {
    MyAnsweredPresenter instance =
        new MyAnsweredPresenter(mViewProvider.get(), getAnsweredQuizzesUseCaseProvider.get());
    // This has to come after construction, because setListener reads the view that the constructor
    // stored.
    MyAnsweredPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static MyAnsweredPresenter_Factory create(
      Provider<MyAnsweredListContract.View> mViewProvider,
      Provider<GetAnsweredQuizzesUseCase> getAnsweredQuizzesUseCaseProvider) {
    return new MyAnsweredPresenter_Factory(mViewProvider, getAnsweredQuizzesUseCaseProvider);
  }

  public static MyAnsweredPresenter newMyAnsweredPresenter(
      MyAnsweredListContract.View view,
      GetAnsweredQuizzesUseCase getAnsweredQuizzesUseCase) {
    // The caller must call setListener itself if the view should hold this presenter.
    return new MyAnsweredPresenter(view, getAnsweredQuizzesUseCase);
  }
}
