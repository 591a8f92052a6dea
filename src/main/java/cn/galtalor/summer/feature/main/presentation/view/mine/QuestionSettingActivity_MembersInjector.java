/*
 * Fills the presenter field of a QuestionSettingActivity from a Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectQuestionSettingPresenter,
 * which writes the field directly. That direct write from another class is why the field must stay
 * non-private, within this package.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.main.presentation.presenter.QuestionSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionSettingActivity_MembersInjector implements MembersInjector<QuestionSettingActivity> {
  private final Provider<QuestionSettingPresenter> questionSettingPresenterProvider;

  public QuestionSettingActivity_MembersInjector(
      Provider<QuestionSettingPresenter> questionSettingPresenterProvider) {
    this.questionSettingPresenterProvider = questionSettingPresenterProvider;
  }

  public static MembersInjector<QuestionSettingActivity> create(
      Provider<QuestionSettingPresenter> questionSettingPresenterProvider) {
    return new QuestionSettingActivity_MembersInjector(questionSettingPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionSettingActivity instance) {
    injectQuestionSettingPresenter(instance, questionSettingPresenterProvider.get());
  }

  public static void injectQuestionSettingPresenter(QuestionSettingActivity instance,
      QuestionSettingPresenter questionSettingPresenter) {
    instance.questionSettingPresenter = questionSettingPresenter;
  }
}
