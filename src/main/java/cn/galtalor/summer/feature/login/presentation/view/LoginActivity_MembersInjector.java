/*
 * Dagger members injector for LoginActivity that fills the activity's mLoginPresenter field.
 * injectMembers takes one value from the provider per call and writes it through the static
 * injectMLoginPresenter, which can also be called directly to set the field by hand. create only
 * wraps the provider.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import cn.galtalor.summer.feature.login.presentation.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // One get per injection, so a provider that builds new presenters gives each injected activity
    // its own.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(LoginActivity instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
