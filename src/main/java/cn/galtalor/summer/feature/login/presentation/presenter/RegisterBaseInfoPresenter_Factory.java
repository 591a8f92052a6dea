/*
 * Builds RegisterBaseInfoPresenter objects for Dagger. A factory holds three providers and asks
 * each of them once per get() call. Their values go to the presenter constructor, and then the
 * members injector runs setListener on the new instance before it is returned. create only wraps
 * the providers. newRegisterBaseInfoPresenter builds the presenter directly from ready values.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterBaseInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterBaseInfoPresenter_Factory implements Factory<RegisterBaseInfoPresenter> {
  /**
   * Asked on every get(), so whether the view is shared or new depends on how this provider is
   * bound.
   */
  private final Provider<RegisterBaseInfoContract.View> viewProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  private final Provider<ProvinceUseCase> provinceUseCaseProvider;

  public RegisterBaseInfoPresenter_Factory(
      Provider<RegisterBaseInfoContract.View> viewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
    this.provinceUseCaseProvider = provinceUseCaseProvider;
  }

  @Override
  public RegisterBaseInfoPresenter get() {
    // Nothing is cached, so each get() yields a separate presenter.
    return provideInstance(viewProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static RegisterBaseInfoPresenter provideInstance(
      Provider<RegisterBaseInfoContract.View> viewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    RegisterBaseInfoPresenter instance =
        new RegisterBaseInfoPresenter(
            viewProvider.get(), updateUserInfoUseCaseProvider.get(), provinceUseCaseProvider.get());
    // Runs after the constructor because setListener needs the finished instance. Dropping this
    // line would leave setListener for the caller to run.
    RegisterBaseInfoPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterBaseInfoPresenter_Factory create(
      Provider<RegisterBaseInfoContract.View> viewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    return new RegisterBaseInfoPresenter_Factory(
        viewProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static RegisterBaseInfoPresenter newRegisterBaseInfoPresenter(
      RegisterBaseInfoContract.View view,
      UpdateUserInfoUseCase updateUserInfoUseCase,
      ProvinceUseCase provinceUseCase) {
    // Only the constructor runs here, with no setListener call, unlike provideInstance.
    return new RegisterBaseInfoPresenter(view, updateUserInfoUseCase, provinceUseCase);
  }
}
