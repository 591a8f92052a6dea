/*
 * Builds RegisterDetailInfoPresenter objects for Dagger from four providers: the view plus the
 * city, update-user-info and province use cases. Each get() reads every provider once, in
 * constructor order. It then calls injectSetListener, so the presenter registers itself with the
 * view before it is handed out. create makes a factory from the providers.
 * newRegisterDetailInfoPresenter skips the providers and the setListener step.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.CityUseCase;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterDetailInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDetailInfoPresenter_Factory implements Factory<RegisterDetailInfoPresenter> {
  /**
   * Read on every get(); the factory keeps no view of its own.
   */
  private final Provider<RegisterDetailInfoContract.View> viewProvider;

  private final Provider<CityUseCase> cityUseCaseProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  private final Provider<ProvinceUseCase> provinceUseCaseProvider;

  public RegisterDetailInfoPresenter_Factory(
      Provider<RegisterDetailInfoContract.View> viewProvider,
      Provider<CityUseCase> cityUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.cityUseCaseProvider = cityUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
    this.provinceUseCaseProvider = provinceUseCaseProvider;
  }

  @Override
  public RegisterDetailInfoPresenter get() {
    // Each call builds a new presenter, so two get() calls give two presenters, each setting
    // itself on the view it was given.
    return provideInstance(
        viewProvider, cityUseCaseProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static RegisterDetailInfoPresenter provideInstance(
      Provider<RegisterDetailInfoContract.View> viewProvider,
      Provider<CityUseCase> cityUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    RegisterDetailInfoPresenter instance =
        new RegisterDetailInfoPresenter(
            viewProvider.get(),
            cityUseCaseProvider.get(),
            updateUserInfoUseCaseProvider.get(),
            provinceUseCaseProvider.get());
    // setListener calls view.setPresenter(this), so after this line the view points at the new
    // instance. It must come after the constructor has stored mView.
    RegisterDetailInfoPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterDetailInfoPresenter_Factory create(
      Provider<RegisterDetailInfoContract.View> viewProvider,
      Provider<CityUseCase> cityUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    return new RegisterDetailInfoPresenter_Factory(
        viewProvider, cityUseCaseProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static RegisterDetailInfoPresenter newRegisterDetailInfoPresenter(
      RegisterDetailInfoContract.View view,
      CityUseCase cityUseCase,
      UpdateUserInfoUseCase updateUserInfoUseCase,
      ProvinceUseCase provinceUseCase) {
    // Constructor only: the view does not receive this presenter until setListener is called.
    return new RegisterDetailInfoPresenter(
        view, cityUseCase, updateUserInfoUseCase, provinceUseCase);
  }
}
