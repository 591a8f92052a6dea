/*
 * Dagger members injector that fills the questionPresenter field of QuestionActivity from a
 * Provider. injectMembers asks the provider for an instance on every call and hands it to the
 * static injectQuestionPresenter. That method assigns the field directly, which is why the field
 * is package-private and not private.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionActivity_MembersInjector implements MembersInjector<QuestionActivity> {
  private final Provider<QuestionPresenter> questionPresenterProvider;

  public QuestionActivity_MembersInjector(Provider<QuestionPresenter> questionPresenterProvider) {
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<QuestionActivity> create(
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new QuestionActivity_MembersInjector(questionPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  public static void injectQuestionPresenter(
      QuestionActivity instance, QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }
}
