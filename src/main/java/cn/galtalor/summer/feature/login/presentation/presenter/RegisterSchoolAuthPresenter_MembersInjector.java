/*
 * Member injection for RegisterSchoolAuthPresenter is a single call to its setListener, which
 * gives the view the presenter. injectMembers and the factory both go through the static
 * injectSetListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterSchoolAuthPresenter_MembersInjector
    implements MembersInjector<RegisterSchoolAuthPresenter> {
  public RegisterSchoolAuthPresenter_MembersInjector() {}

  public static MembersInjector<RegisterSchoolAuthPresenter> create() {
    return new RegisterSchoolAuthPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterSchoolAuthPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterSchoolAuthPresenter instance) {
    instance.setListener();
  }
}
