/*
 * Performs member injection for QuizzePresenter, which is a single step: calling its injected
 * setListener method so the view receives the presenter.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class QuizzePresenter_MembersInjector implements MembersInjector<QuizzePresenter> {
  public QuizzePresenter_MembersInjector() {

  }

  @Override
  public void injectMembers(QuizzePresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<QuizzePresenter> create() {
    return new QuizzePresenter_MembersInjector();
}

  public static void injectSetListener(QuizzePresenter instance) {
    instance.setListener();
  }
}
