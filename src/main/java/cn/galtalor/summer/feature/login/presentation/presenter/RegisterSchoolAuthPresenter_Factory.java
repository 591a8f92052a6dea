/*
 * Dagger Factory for RegisterSchoolAuthPresenter that holds Providers for the view,
 * UploadInfoUseCase and UpdateUserInfoUseCase. get() forwards them to provideInstance, which takes
 * one value from each in constructor order, builds the presenter, and then runs setListener so the
 * view receives it. create() wraps the three Providers in a new factory.
 * newRegisterSchoolAuthPresenter takes ready objects and runs the constructor alone.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSchoolAuthPresenter_Factory
    implements Factory<RegisterSchoolAuthPresenter> {
  private final Provider<RegisterSchoolAuthContract.View> mViewProvider;

  private final Provider<UploadInfoUseCase> mUploadInfoUseCaseProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  public RegisterSchoolAuthPresenter_Factory(
      Provider<RegisterSchoolAuthContract.View> mViewProvider,
      Provider<UploadInfoUseCase> mUploadInfoUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.mUploadInfoUseCaseProvider = mUploadInfoUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public RegisterSchoolAuthPresenter get() {
    // Each call builds a new presenter, taking a fresh value from each of the three Providers.
    return provideInstance(
        mViewProvider, mUploadInfoUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  public static RegisterSchoolAuthPresenter provideInstance(
      Provider<RegisterSchoolAuthContract.View> mViewProvider,
      Provider<UploadInfoUseCase> mUploadInfoUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    RegisterSchoolAuthPresenter instance =
        new RegisterSchoolAuthPresenter(
            mViewProvider.get(),
            mUploadInfoUseCaseProvider.get(),
            updateUserInfoUseCaseProvider.get());
    // This runs after construction because setListener hands the presenter to mView.setPresenter,
    // which needs the mView set by the constructor.
    RegisterSchoolAuthPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterSchoolAuthPresenter_Factory create(
      Provider<RegisterSchoolAuthContract.View> mViewProvider,
      Provider<UploadInfoUseCase> mUploadInfoUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    return new RegisterSchoolAuthPresenter_Factory(
        mViewProvider, mUploadInfoUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  /**
   * Unlike provideInstance, this leaves out setListener, so a caller using it must run setListener
   * or injectSetListener to give the presenter to the view.
   */
  public static RegisterSchoolAuthPresenter newRegisterSchoolAuthPresenter(
      RegisterSchoolAuthContract.View v,
      UploadInfoUseCase uiuc,
      UpdateUserInfoUseCase uuiuc) {
    return new RegisterSchoolAuthPresenter(v, uiuc, uuiuc);
  }
}
