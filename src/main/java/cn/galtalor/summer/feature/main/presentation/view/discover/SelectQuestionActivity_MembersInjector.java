/*
 * Sets the presenter field of SelectQuestionActivity from a Provider. injectMembers asks the
 * provider for a presenter on each call and passes it to the static helper, which writes the field
 * directly; that direct write is why the field cannot be private.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.SelectQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectQuestionActivity_MembersInjector
    implements MembersInjector<SelectQuestionActivity> {
  private final Provider<SelectQuestionPresenter> selectQuestionPresenterProvider;

  public SelectQuestionActivity_MembersInjector(
      Provider<SelectQuestionPresenter> selectQuestionPresenterProvider) {
    this.selectQuestionPresenterProvider = selectQuestionPresenterProvider;
  }

  public static MembersInjector<SelectQuestionActivity> create(
      Provider<SelectQuestionPresenter> selectQuestionPresenterProvider) {
    return new SelectQuestionActivity_MembersInjector(selectQuestionPresenterProvider);
  }

  @Override
  public void injectMembers(SelectQuestionActivity instance) {
    // Fetches from the provider at injection time rather than at construction, so each injection
    // call gets whatever the provider returns then.
    injectSelectQuestionPresenter(instance, selectQuestionPresenterProvider.get());
  }

  /**
   * Static, so a caller already holding a presenter can set the field without building an
   * injector.
   */
  public static void injectSelectQuestionPresenter(
      SelectQuestionActivity instance, SelectQuestionPresenter selectQuestionPresenter) {
    instance.selectQuestionPresenter = selectQuestionPresenter;
  }
}
