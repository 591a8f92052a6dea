/*
 * Dagger member injector that fills the two @Inject fields of MyAnsweredActivity by calling get on
 * each Provider. injectMembers sets the fields in declaration order, and the static inject methods
 * let a caller set a single field directly. The fields are assigned straight from this class, so
 * they cannot be private.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.MyAnsweredPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnsweredActivity_MembersInjector implements MembersInjector<MyAnsweredActivity> {
  private final Provider<MyAnsweredPresenter> myAnsweredPresenterProvider;

  private final Provider<QuizzePresenter> quizzePresenterProvider;

  public MyAnsweredActivity_MembersInjector(
      Provider<MyAnsweredPresenter> myAnsweredPresenterProvider,
      Provider<QuizzePresenter> quizzePresenterProvider) {
    this.myAnsweredPresenterProvider = myAnsweredPresenterProvider;
    this.quizzePresenterProvider = quizzePresenterProvider;
  }

  public static MembersInjector<MyAnsweredActivity> create(
      Provider<MyAnsweredPresenter> myAnsweredPresenterProvider,
      Provider<QuizzePresenter> quizzePresenterProvider) {
    return new MyAnsweredActivity_MembersInjector(myAnsweredPresenterProvider, quizzePresenterProvider);
  }

  @Override
  public void injectMembers(MyAnsweredActivity instance) {
    // get is called on each provider once per injectMembers call; whether that yields a new or
    // shared instance depends on the provider's binding.
    injectMyAnsweredPresenter(instance, myAnsweredPresenterProvider.get());
    injectQuizzePresenter(instance, quizzePresenterProvider.get());
  }

  public static void injectMyAnsweredPresenter(MyAnsweredActivity instance,
      MyAnsweredPresenter myAnsweredPresenter) {
    instance.myAnsweredPresenter = myAnsweredPresenter;
  }

  public static void injectQuizzePresenter(MyAnsweredActivity instance,
      QuizzePresenter quizzePresenter) {
    instance.quizzePresenter = quizzePresenter;
  }
}
