package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OtherPaperPresenter, drawing on providers of the view, the paper-loading use
 * case and the quiz-submission use case. get() and the static provideInstance construct a fresh
 * presenter each time from one value per provider, then run setListener through the members
 * injector. That is what makes the view hold the new presenter. create wraps the providers;
 * newOtherPaperPresenter constructs without calling setListener.
 */
public final class OtherPaperPresenter_Factory implements Factory<OtherPaperPresenter> {
  private final Provider<OtherPaperContract.View> mViewProvider;

  private final Provider<GetPaperUseCase> getPaperUseCaseProvider;

  private final Provider<DoQuizzesUseCase> doQuizzesUseCaseProvider;

  public OtherPaperPresenter_Factory(
      Provider<OtherPaperContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<DoQuizzesUseCase> doQuizzesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getPaperUseCaseProvider = getPaperUseCaseProvider;
    this.doQuizzesUseCaseProvider = doQuizzesUseCaseProvider;
  }

  @Override
  public OtherPaperPresenter get() {
    return provideInstance(mViewProvider, getPaperUseCaseProvider, doQuizzesUseCaseProvider);
  }

  public static OtherPaperPresenter provideInstance(
      Provider<OtherPaperContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<DoQuizzesUseCase> doQuizzesUseCaseProvider) {
    // Each provider is queried once per presenter, so the resulting objects are whatever those
    // providers yield on that call.
    OtherPaperPresenter instance =
        new OtherPaperPresenter(
            mViewProvider.get(), getPaperUseCaseProvider.get(), doQuizzesUseCaseProvider.get());
    // setListener depends on the view field set by the constructor, so it has to run after it.
    OtherPaperPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static OtherPaperPresenter_Factory create(
      Provider<OtherPaperContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<DoQuizzesUseCase> doQuizzesUseCaseProvider) {
    return new OtherPaperPresenter_Factory(
        mViewProvider, getPaperUseCaseProvider, doQuizzesUseCaseProvider);
  }

  public static OtherPaperPresenter newOtherPaperPresenter(
      OtherPaperContract.View view,
      GetPaperUseCase getPaperUseCase,
      DoQuizzesUseCase doQuizzesUseCase) {
    // This path leaves the view without the presenter until setListener is called.
    return new OtherPaperPresenter(view, getPaperUseCase, doQuizzesUseCase);
  }
}
