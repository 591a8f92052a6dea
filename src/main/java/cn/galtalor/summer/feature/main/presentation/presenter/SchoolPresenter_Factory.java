/*
 * Builds SchoolPresenter instances for Dagger from three providers: one for the view and one for
 * each of the two use cases. get and the static provideInstance take a value from every provider,
 * call the constructor, and then run the member injection that calls setListener. Each presenter
 * they return is therefore already registered with its view. newSchoolPresenter builds one from
 * ready values and skips that step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.SchoolContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolPresenter_Factory implements Factory<SchoolPresenter> {
  /**
   * Providers are kept instead of values, so each get call asks them again; whether repeat calls
   * share a view or use case depends on how each provider is bound.
   */
  private final Provider<SchoolContract.View> mViewProvider;

  private final Provider<DepartmentsUseCase> departmentsUseCaseProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  public SchoolPresenter_Factory(
      Provider<SchoolContract.View> mViewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.departmentsUseCaseProvider = departmentsUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public SchoolPresenter get() {
    return provideInstance(mViewProvider, departmentsUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  public static SchoolPresenter provideInstance(
      Provider<SchoolContract.View> mViewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    SchoolPresenter instance =
        new SchoolPresenter(
            mViewProvider.get(),
            departmentsUseCaseProvider.get(),
            updateUserInfoUseCaseProvider.get());
    // This must follow construction, because setListener reads the view field set by the
    // constructor; without it the view would hold no presenter.
    SchoolPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static SchoolPresenter_Factory create(
      Provider<SchoolContract.View> mViewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    return new SchoolPresenter_Factory(mViewProvider, departmentsUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  public static SchoolPresenter newSchoolPresenter(SchoolContract.View mView,
      DepartmentsUseCase departmentsUseCase, UpdateUserInfoUseCase updateUserInfoUseCase) {
    return new SchoolPresenter(mView, departmentsUseCase, updateUserInfoUseCase);
  }
}
