/*
 * Performs member injection on QuestionPresenter, which here means only calling its setListener
 * method.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class QuestionPresenter_MembersInjector implements MembersInjector<QuestionPresenter> {
  @Override
  public void injectMembers(QuestionPresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<QuestionPresenter> create() {
    return new QuestionPresenter_MembersInjector();
  }

  /**
   * Static form reused by QuestionPresenter_Factory right after it constructs each presenter.
   */
  public static void injectSetListener(QuestionPresenter instance) {
    instance.setListener();
  }
}
