/*
 * Produces QuestionSettingPresenter objects from providers for the view and its two use cases.
 * get() hands the stored providers to provideInstance. provideInstance takes one value from each,
 * constructs the presenter, and calls setListener through QuestionSettingPresenter_MembersInjector
 * before returning it. newQuestionSettingPresenter builds from ready values and leaves out
 * setListener.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionSettingPresenter_Factory implements Factory<QuestionSettingPresenter> {
  private final Provider<QuestionSettingContract.View> mViewProvider;

  private final Provider<GetPaperUseCase> getPaperUseCaseProvider;

  private final Provider<CreatePaperUseCase> createPaperUseCaseProvider;

  public QuestionSettingPresenter_Factory(
      Provider<QuestionSettingContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getPaperUseCaseProvider = getPaperUseCaseProvider;
    this.createPaperUseCaseProvider = createPaperUseCaseProvider;
  }

  @Override
  public QuestionSettingPresenter get() {
    // Each call yields a new presenter and makes one get() call on each provider.
    return provideInstance(mViewProvider, getPaperUseCaseProvider, createPaperUseCaseProvider);
  }

  public static QuestionSettingPresenter provideInstance(
      Provider<QuestionSettingContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    QuestionSettingPresenter instance = new QuestionSettingPresenter(mViewProvider.get(), getPaperUseCaseProvider.get(), createPaperUseCaseProvider.get());
    // setListener follows construction, so mView is assigned by the time setPresenter is called on
    // it.
    QuestionSettingPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static QuestionSettingPresenter_Factory create(
      Provider<QuestionSettingContract.View> mViewProvider,
      Provider<GetPaperUseCase> getPaperUseCaseProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    return new QuestionSettingPresenter_Factory(mViewProvider, getPaperUseCaseProvider, createPaperUseCaseProvider);
  }

  /**
   * Presenters from this method are not registered with their view, since setListener is not
   * called.
   */
  public static QuestionSettingPresenter newQuestionSettingPresenter(QuestionSettingContract.View view, GetPaperUseCase gpuc, CreatePaperUseCase cpuc) {
    return new QuestionSettingPresenter(view, gpuc, cpuc);
  }
}
