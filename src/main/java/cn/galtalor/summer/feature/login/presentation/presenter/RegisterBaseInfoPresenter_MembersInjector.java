/*
 * Applies RegisterBaseInfoPresenter's method injection, which is only its setListener call. The
 * static injectSetListener lets the factory do the same without an injector object.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterBaseInfoPresenter_MembersInjector
    implements MembersInjector<RegisterBaseInfoPresenter> {
  public RegisterBaseInfoPresenter_MembersInjector() {}

  public static MembersInjector<RegisterBaseInfoPresenter> create() {
    return new RegisterBaseInfoPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterBaseInfoPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterBaseInfoPresenter instance) {
    instance.setListener();
  }
}
