/*
 * Dagger members injector for QuizzeActivity. Each injectMembers call obtains one QuizzePresenter
 * from the provider and assigns it straight to the activity's field, which initActivity and
 * onBackPressed then read.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizzeActivity_MembersInjector implements MembersInjector<QuizzeActivity> {
  private final Provider<QuizzePresenter> quizzePresenterProvider;

  public QuizzeActivity_MembersInjector(Provider<QuizzePresenter> quizzePresenterProvider) {
    this.quizzePresenterProvider = quizzePresenterProvider;
  }

  public static MembersInjector<QuizzeActivity> create(Provider<QuizzePresenter> quizzePresenterProvider) {
    return new QuizzeActivity_MembersInjector(quizzePresenterProvider);
  }

  @Override
  public void injectMembers(QuizzeActivity instance) {
    injectQuizzePresenter(instance, quizzePresenterProvider.get());
  }

  public static void injectQuizzePresenter(
      QuizzeActivity instance, QuizzePresenter quizzePresenter) {
    // A direct field write, so the injected field in QuizzeActivity cannot be private.
    instance.quizzePresenter = quizzePresenter;
  }
}
