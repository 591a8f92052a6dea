/*
 * Dagger members injector for PaperActivity. It holds a provider of OtherPaperPresenter, and each
 * injectMembers call takes one presenter from it and writes that presenter into the activity's
 * field. Whether the presenter is new or shared depends on the provider's scope.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.OtherPaperPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaperActivity_MembersInjector implements MembersInjector<PaperActivity> {
  private final Provider<OtherPaperPresenter> otherPaperPresenterProvider;

  public PaperActivity_MembersInjector(Provider<OtherPaperPresenter> otherPaperPresenterProvider) {
    this.otherPaperPresenterProvider = otherPaperPresenterProvider;
  }

  public static MembersInjector<PaperActivity> create(Provider<OtherPaperPresenter> otherPaperPresenterProvider) {
    return new PaperActivity_MembersInjector(otherPaperPresenterProvider);
  }

  @Override
  public void injectMembers(PaperActivity instance) {
    injectOtherPaperPresenter(instance, otherPaperPresenterProvider.get());
  }

  public static void injectOtherPaperPresenter(
      PaperActivity instance, OtherPaperPresenter otherPaperPresenter) {
    // A direct field write, which is why the injected field in PaperActivity is not private.
    instance.otherPaperPresenter = otherPaperPresenter;
  }
}
