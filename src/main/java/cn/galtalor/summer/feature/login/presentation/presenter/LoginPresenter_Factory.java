/*
 * Dagger factory that builds a LoginPresenter from three providers. get and provideInstance take
 * one value from each provider, construct the presenter and then call setupListeners through the
 * members injector, so the view is linked only after the constructor has stored it.
 * newLoginPresenter constructs without that second step, and create just wraps the providers in a
 * new factory.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.LoginUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.LoginContract;
import cn.galtalor.summer.third.wechat.data.AccessTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AccessTokenUseCase> accessTokenUseCaseProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get builds a new presenter; the factory keeps no instance.
    return provideInstance(viewProvider, loginUseCaseProvider, accessTokenUseCaseProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginContract.View> viewProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider) {
    LoginPresenter instance =
        new LoginPresenter(
            viewProvider.get(), loginUseCaseProvider.get(), accessTokenUseCaseProvider.get());
    // Without this step the view would never receive its presenter, because the constructor only
    // stores the view.
    LoginPresenter_MembersInjector.injectSetupListeners(instance);
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> viewProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider) {
    return new LoginPresenter_Factory(viewProvider, loginUseCaseProvider, accessTokenUseCaseProvider);
  }

  public static LoginPresenter newLoginPresenter(
      LoginContract.View view, LoginUseCase loginUseCase, AccessTokenUseCase accessTokenUseCase) {
    // Constructor only: setupListeners is not called, so the caller has to link the view itself.
    return new LoginPresenter(view, loginUseCase, accessTokenUseCase);
  }
}
