/*
 * Member injection for RegisterSchoolInfoPresenter is one call to its setListener, which passes
 * the presenter to the view. injectMembers and the factory's provideInstance both use the static
 * injectSetListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterSchoolInfoPresenter_MembersInjector
    implements MembersInjector<RegisterSchoolInfoPresenter> {
  public RegisterSchoolInfoPresenter_MembersInjector() {}

  public static MembersInjector<RegisterSchoolInfoPresenter> create() {
    return new RegisterSchoolInfoPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterSchoolInfoPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterSchoolInfoPresenter instance) {
    instance.setListener();
  }
}
