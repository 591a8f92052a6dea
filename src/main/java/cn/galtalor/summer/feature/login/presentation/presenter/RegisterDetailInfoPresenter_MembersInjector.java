/*
 * Runs RegisterDetailInfoPresenter's single method injection, setListener, which gives the view
 * its presenter. The static form serves the factory.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterDetailInfoPresenter_MembersInjector
    implements MembersInjector<RegisterDetailInfoPresenter> {
  public RegisterDetailInfoPresenter_MembersInjector() {}

  public static MembersInjector<RegisterDetailInfoPresenter> create() {
    return new RegisterDetailInfoPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterDetailInfoPresenter instance) {
    // Same step the factory runs, for objects built without the factory.
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterDetailInfoPresenter instance) {
    instance.setListener();
  }
}
