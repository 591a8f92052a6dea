/*
 * Performs the only member injection of RegisterQuestionSettingPresenter by calling its
 * setListener, which gives the view the presenter through setPresenter. injectMembers and the
 * factory's provideInstance both reach it through the static injectSetListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterQuestionSettingPresenter_MembersInjector
    implements MembersInjector<RegisterQuestionSettingPresenter> {
  public RegisterQuestionSettingPresenter_MembersInjector() {}

  public static MembersInjector<RegisterQuestionSettingPresenter> create() {
    return new RegisterQuestionSettingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterQuestionSettingPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterQuestionSettingPresenter instance) {
    instance.setListener();
  }
}
