/*
 * Builds RegisterQuestionGuidePresenter objects for Dagger. get() takes a view from the stored
 * Provider, passes it to the presenter's constructor, and then runs the setListener member
 * injection before returning the instance. create() only wraps a Provider in a new factory.
 * newRegisterQuestionGuidePresenter runs the constructor alone and skips setListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionGuideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterQuestionGuidePresenter_Factory
    implements Factory<RegisterQuestionGuidePresenter> {
  /**
   * This is read on every get(), so each call asks the Provider for a view again and builds a
   * separate presenter.
   */
  private final Provider<RegisterQuestionGuideContract.View> viewProvider;

  public RegisterQuestionGuidePresenter_Factory(
      Provider<RegisterQuestionGuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterQuestionGuidePresenter get() {
    return provideInstance(viewProvider);
  }

  public static RegisterQuestionGuidePresenter provideInstance(
      Provider<RegisterQuestionGuideContract.View> viewProvider) {
    RegisterQuestionGuidePresenter instance =
        new RegisterQuestionGuidePresenter(viewProvider.get());
    // This runs after the constructor, so setListener acts on a fully built presenter; without it,
    // presenters from this path never get their setListener call.
    RegisterQuestionGuidePresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterQuestionGuidePresenter_Factory create(
      Provider<RegisterQuestionGuideContract.View> viewProvider) {
    return new RegisterQuestionGuidePresenter_Factory(viewProvider);
  }

  public static RegisterQuestionGuidePresenter newRegisterQuestionGuidePresenter(
      RegisterQuestionGuideContract.View view) {
    return new RegisterQuestionGuidePresenter(view);
  }
}
