/*
 * Dagger members injector for LoginPresenter whose only injection is calling the @Inject method
 * setupListeners; the factory uses injectSetupListeners right after construction.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public LoginPresenter_MembersInjector() {}

  public static MembersInjector<LoginPresenter> create() {
    return new LoginPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectSetupListeners(instance);
  }

  public static void injectSetupListeners(LoginPresenter instance) {
    instance.setupListeners();
  }
}
