/*
 * Member injection for SelectQuestionPresenter is one call to setListener, which hands the
 * presenter to its view; both injectMembers and the factory go through the static
 * injectSetListener.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class SelectQuestionPresenter_MembersInjector implements MembersInjector<SelectQuestionPresenter> {
  public SelectQuestionPresenter_MembersInjector() {
  }

  public static MembersInjector<SelectQuestionPresenter> create() {
    return new SelectQuestionPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SelectQuestionPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(SelectQuestionPresenter instance) {
    instance.setListener();
  }
}
