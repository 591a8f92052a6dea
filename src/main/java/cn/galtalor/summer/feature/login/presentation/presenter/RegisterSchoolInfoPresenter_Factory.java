/*
 * Dagger Factory for RegisterSchoolInfoPresenter. It keeps Providers for the view and for
 * DepartmentsUseCase, and get() builds a presenter from one value of each, then runs setListener
 * so the view receives it. create() wraps the Providers in a new factory.
 * newRegisterSchoolInfoPresenter builds from ready objects and skips setListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSchoolInfoPresenter_Factory
    implements Factory<RegisterSchoolInfoPresenter> {
  private final Provider<RegisterSchoolInfoContract.View> viewProvider;

  private final Provider<DepartmentsUseCase> departmentsUseCaseProvider;

  public RegisterSchoolInfoPresenter_Factory(
      Provider<RegisterSchoolInfoContract.View> viewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.departmentsUseCaseProvider = departmentsUseCaseProvider;
  }

  @Override
  public RegisterSchoolInfoPresenter get() {
    // Each get() yields a new presenter built from freshly provided values.
    return provideInstance(viewProvider, departmentsUseCaseProvider);
  }

  public static RegisterSchoolInfoPresenter provideInstance(
      Provider<RegisterSchoolInfoContract.View> viewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider) {
    RegisterSchoolInfoPresenter instance =
        new RegisterSchoolInfoPresenter(viewProvider.get(), departmentsUseCaseProvider.get());
    // This must come after the constructor, since setListener calls mView.setPresenter and needs
    // the view the constructor stored.
    RegisterSchoolInfoPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterSchoolInfoPresenter_Factory create(
      Provider<RegisterSchoolInfoContract.View> viewProvider,
      Provider<DepartmentsUseCase> departmentsUseCaseProvider) {
    return new RegisterSchoolInfoPresenter_Factory(viewProvider, departmentsUseCaseProvider);
  }

  /**
   * Presenters from this method have not run setListener, so their view gets no presenter until a
   * caller runs it or injectSetListener.
   */
  public static RegisterSchoolInfoPresenter newRegisterSchoolInfoPresenter(
      RegisterSchoolInfoContract.View v, DepartmentsUseCase duc) {
    return new RegisterSchoolInfoPresenter(v, duc);
  }
}
