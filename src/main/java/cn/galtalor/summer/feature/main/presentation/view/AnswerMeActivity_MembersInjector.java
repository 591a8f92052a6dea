/*
 * Fills the two @Inject fields of AnswerMeActivity. The constructor and create only keep the
 * providers. injectMembers then takes one instance from each provider and writes it straight into
 * the activity through the static helpers.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.AnswerMeListPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerMeActivity_MembersInjector implements MembersInjector<AnswerMeActivity> {
  private final Provider<AnswerMeListPresenter> answerMeListPresenterProvider;

  private final Provider<QuizzePresenter> quizzePresenterProvider;

  public AnswerMeActivity_MembersInjector(
      Provider<AnswerMeListPresenter> answerMeListPresenterProvider,
      Provider<QuizzePresenter> quizzePresenterProvider) {
    this.answerMeListPresenterProvider = answerMeListPresenterProvider;
    this.quizzePresenterProvider = quizzePresenterProvider;
  }

  public static MembersInjector<AnswerMeActivity> create(
      Provider<AnswerMeListPresenter> answerMeListPresenterProvider,
      Provider<QuizzePresenter> quizzePresenterProvider) {
    return new AnswerMeActivity_MembersInjector(
        answerMeListPresenterProvider, quizzePresenterProvider);
  }

  @Override
  public void injectMembers(AnswerMeActivity instance) {
    // Each injectMembers call asks the providers again, so whether activities share one presenter
    // depends on the providers' scoping.
    injectAnswerMeListPresenter(instance, answerMeListPresenterProvider.get());
    injectQuizzePresenter(instance, quizzePresenterProvider.get());
  }

  public static void injectAnswerMeListPresenter(
      AnswerMeActivity instance, AnswerMeListPresenter answerMeListPresenter) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.answerMeListPresenter = answerMeListPresenter;
  }

  public static void injectQuizzePresenter(
      AnswerMeActivity instance, QuizzePresenter quizzePresenter) {
    instance.quizzePresenter = quizzePresenter;
  }
}
