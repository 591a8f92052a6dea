/*
 * Fills MainNearbyFragment's two injected fields from providers. injectMembers asks each provider
 * for a value, the presenter first and then the province use case, and assigns each one straight
 * to its package-visible field.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.main.presentation.presenter.ChildNearbyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNearbyFragment_MembersInjector
    implements MembersInjector<MainNearbyFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call takes a fresh get() result;
   * whether that is a new instance depends on the provider.
   */
  private final Provider<ChildNearbyPresenter> mChildNearbyPresenterProvider;

  private final Provider<ProvinceUseCase> provinceUseCaseProvider;

  public MainNearbyFragment_MembersInjector(
      Provider<ChildNearbyPresenter> mChildNearbyPresenterProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    this.mChildNearbyPresenterProvider = mChildNearbyPresenterProvider;
    this.provinceUseCaseProvider = provinceUseCaseProvider;
  }

  public static MembersInjector<MainNearbyFragment> create(
      Provider<ChildNearbyPresenter> mChildNearbyPresenterProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    return new MainNearbyFragment_MembersInjector(
        mChildNearbyPresenterProvider, provinceUseCaseProvider);
  }

  @Override
  public void injectMembers(MainNearbyFragment instance) {
    injectMChildNearbyPresenter(instance, mChildNearbyPresenterProvider.get());
    injectProvinceUseCase(instance, provinceUseCaseProvider.get());
  }

  public static void injectMChildNearbyPresenter(
      MainNearbyFragment instance, ChildNearbyPresenter mChildNearbyPresenter) {
    instance.mChildNearbyPresenter = mChildNearbyPresenter;
  }

  public static void injectProvinceUseCase(
      MainNearbyFragment instance, ProvinceUseCase provinceUseCase) {
    instance.provinceUseCase = provinceUseCase;
  }
}
