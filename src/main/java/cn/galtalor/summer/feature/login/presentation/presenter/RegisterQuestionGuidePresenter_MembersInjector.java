/*
 * Runs setListener on a RegisterQuestionGuidePresenter as its only member injection. injectMembers
 * and the static injectSetListener both end in that one call, and the factory uses the static form
 * right after construction.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import dagger.MembersInjector;

public final class RegisterQuestionGuidePresenter_MembersInjector
    implements MembersInjector<RegisterQuestionGuidePresenter> {
  public RegisterQuestionGuidePresenter_MembersInjector() {}

  public static MembersInjector<RegisterQuestionGuidePresenter> create() {
    return new RegisterQuestionGuidePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RegisterQuestionGuidePresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(RegisterQuestionGuidePresenter instance) {
    instance.setListener();
  }
}
