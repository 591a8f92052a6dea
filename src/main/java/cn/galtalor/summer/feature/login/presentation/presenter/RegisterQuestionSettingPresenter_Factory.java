/*
 * Dagger Factory for RegisterQuestionSettingPresenter. It keeps Providers for the view and for
 * CreatePaperUseCase, and get() takes one value from each, builds the presenter and runs its
 * setListener injection so the view receives the presenter. create() only wraps the two Providers.
 * newRegisterQuestionSettingPresenter builds from ready objects without the setListener step.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterQuestionSettingPresenter_Factory
    implements Factory<RegisterQuestionSettingPresenter> {
  private final Provider<RegisterQuestionSettingContract.View> viewProvider;

  private final Provider<CreatePaperUseCase> createPaperUseCaseProvider;

  public RegisterQuestionSettingPresenter_Factory(
      Provider<RegisterQuestionSettingContract.View> viewProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.createPaperUseCaseProvider = createPaperUseCaseProvider;
  }

  @Override
  public RegisterQuestionSettingPresenter get() {
    // Each get() builds a new presenter from values freshly taken from both Providers.
    return provideInstance(viewProvider, createPaperUseCaseProvider);
  }

  public static RegisterQuestionSettingPresenter provideInstance(
      Provider<RegisterQuestionSettingContract.View> viewProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    RegisterQuestionSettingPresenter instance =
        new RegisterQuestionSettingPresenter(viewProvider.get(), createPaperUseCaseProvider.get());
    // This must follow construction: setListener passes the presenter to mView.setPresenter, which
    // needs the view assigned by the constructor.
    RegisterQuestionSettingPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterQuestionSettingPresenter_Factory create(
      Provider<RegisterQuestionSettingContract.View> viewProvider,
      Provider<CreatePaperUseCase> createPaperUseCaseProvider) {
    return new RegisterQuestionSettingPresenter_Factory(viewProvider, createPaperUseCaseProvider);
  }

  /**
   * A caller of this method must run setListener or injectSetListener itself; otherwise this path
   * never hands the presenter to the view.
   */
  public static RegisterQuestionSettingPresenter newRegisterQuestionSettingPresenter(
      RegisterQuestionSettingContract.View v, CreatePaperUseCase cpuc) {
    return new RegisterQuestionSettingPresenter(v, cpuc);
  }
}
