/*
 * Carries out RegisterPhoneValidatePresenter's only injected method, setListener, which binds the
 * view to it. The factory calls the static form directly.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterPhoneValidatePresenter_MembersInjector
    implements MembersInjector<RegisterPhoneValidatePresenter> {
  public RegisterPhoneValidatePresenter_MembersInjector() {}

  public static MembersInjector<RegisterPhoneValidatePresenter> create() {
    return new RegisterPhoneValidatePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterPhoneValidatePresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterPhoneValidatePresenter instance) {
    instance.setListener();
  }
}
