/*
 * Assigns UserActActivity's otherActPresenter field from a Provider for the dependency-injection
 * container. The instance method throws on a null activity before asking the provider, while the
 * static helper does the same assignment for a given provider without that check.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.OtherActPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActActivity_MembersInjector implements MembersInjector<UserActActivity> {
  private final Provider<OtherActPresenter> otherActPresenterProvider;

  public UserActActivity_MembersInjector(Provider<OtherActPresenter> otherActPresenterProvider) {
    // A Java assert, so this null check runs only when assertions are enabled at runtime.
    assert otherActPresenterProvider != null;
    this.otherActPresenterProvider = otherActPresenterProvider;
  }

  public static MembersInjector<UserActActivity> create(
      Provider<OtherActPresenter> otherActPresenterProvider) {
    return new UserActActivity_MembersInjector(otherActPresenterProvider);
  }

  @Override
  public void injectMembers(UserActActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.otherActPresenter = otherActPresenterProvider.get();
  }

  public static void injectOtherActPresenter(
      UserActActivity instance, Provider<OtherActPresenter> otherActPresenterProvider) {
    instance.otherActPresenter = otherActPresenterProvider.get();
  }
}
