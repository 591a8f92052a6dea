/*
 * Performs member injection on QuestionSettingPresenter, which amounts to a single call to its
 * setListener method.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class QuestionSettingPresenter_MembersInjector implements MembersInjector<QuestionSettingPresenter> {
  @Override
  public void injectMembers(QuestionSettingPresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<QuestionSettingPresenter> create() {
    return new QuestionSettingPresenter_MembersInjector();
  }

  /**
   * Static entry point that QuestionSettingPresenter_Factory uses after it constructs each
   * presenter.
   */
  public static void injectSetListener(QuestionSettingPresenter instance) {
    instance.setListener();
  }
}
