/*
 * Implements Dagger's MembersInjector for HobbyActivity. Each injectMembers call takes a
 * DetailHobbyPresenter from the provider and assigns it to the activity's detailHobbyPresenter
 * field.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.main.presentation.presenter.DetailHobbyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HobbyActivity_MembersInjector implements MembersInjector<HobbyActivity> {
  private final Provider<DetailHobbyPresenter> detailHobbyPresenterProvider;

  public HobbyActivity_MembersInjector(Provider<DetailHobbyPresenter> detailHobbyPresenterProvider) {
    this.detailHobbyPresenterProvider = detailHobbyPresenterProvider;
  }

  public static MembersInjector<HobbyActivity> create(
      Provider<DetailHobbyPresenter> detailHobbyPresenterProvider) {
    return new HobbyActivity_MembersInjector(detailHobbyPresenterProvider);
  }

  @Override
  public void injectMembers(HobbyActivity instance) {
    // Calls get on the provider for each injection; whether that yields a fresh presenter depends
    // on the provider's binding scope.
    injectDetailHobbyPresenter(instance, detailHobbyPresenterProvider.get());
  }

  public static void injectDetailHobbyPresenter(
      HobbyActivity instance, DetailHobbyPresenter detailHobbyPresenter) {
    // Writes the package-visible field directly, which is why detailHobbyPresenter in
    // HobbyActivity is not private.
    instance.detailHobbyPresenter = detailHobbyPresenter;
  }
}
