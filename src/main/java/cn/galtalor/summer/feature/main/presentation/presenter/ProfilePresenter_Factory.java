/*
 * Builds ProfilePresenter instances from providers of the view, the user-info update use case and
 * the province use case. get delegates to the static provideInstance. provideInstance takes one
 * value from each provider, calls the @Inject constructor and then runs setListener, so the view
 * receives the presenter. create wraps a provider set in a new factory. newProfilePresenter only
 * calls the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileContract.View> mViewProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  private final Provider<ProvinceUseCase> provinceUseCaseProvider;

  public ProfilePresenter_Factory(
      Provider<ProfileContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
    this.provinceUseCaseProvider = provinceUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Every call produces a new presenter with freshly provided dependencies; nothing is cached
    // between calls.
    return provideInstance(
        mViewProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<ProfileContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    ProfilePresenter presenter =
        new ProfilePresenter(
            mViewProvider.get(),
            updateUserInfoUseCaseProvider.get(),
            provinceUseCaseProvider.get());
    // Runs setListener right after construction, so mView.setPresenter(this) has happened before
    // the presenter is returned.
    ProfilePresenter_MembersInjector.injectSetListener(presenter);
    return presenter;
  }

  public static ProfilePresenter_Factory create(
      Provider<ProfileContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<ProvinceUseCase> provinceUseCaseProvider) {
    return new ProfilePresenter_Factory(
        mViewProvider, updateUserInfoUseCaseProvider, provinceUseCaseProvider);
  }

  public static ProfilePresenter newProfilePresenter(
      ProfileContract.View mView,
      UpdateUserInfoUseCase updateUserInfoUseCase,
      ProvinceUseCase provinceUseCase) {
    // Constructor only: setListener is not run, so the view is not handed this presenter here.
    return new ProfilePresenter(mView, updateUserInfoUseCase, provinceUseCase);
  }
}
