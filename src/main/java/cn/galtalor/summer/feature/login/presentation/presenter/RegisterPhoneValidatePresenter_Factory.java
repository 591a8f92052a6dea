/*
 * Builds RegisterPhoneValidatePresenter objects for Dagger. A factory keeps four providers: the
 * view and the obtain-code, registration-check and login-check use cases. Each get() reads every
 * provider once and passes the values to the constructor in that order. The members injector then
 * runs setListener, so the view is bound to the new presenter before it is returned. create stores
 * the providers. newRegisterPhoneValidatePresenter only calls the constructor. The
 * RestoreAccountUseCase used by the presenter is built inside the presenter, so this factory has
 * no provider for it.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.ObtainPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ValidateLoginPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ValidatePhoneCodeUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterPhoneValidationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPhoneValidatePresenter_Factory implements Factory<RegisterPhoneValidatePresenter> {
  /**
   * Queried once per get(); the presenter keeps the view it receives for its whole life.
   */
  private final Provider<RegisterPhoneValidationContract.View> viewProvider;

  private final Provider<ObtainPhoneCodeUseCase> obtainPhoneCodeUseCaseProvider;

  private final Provider<ValidatePhoneCodeUseCase> validatePhoneCodeUseCaseProvider;

  private final Provider<ValidateLoginPhoneCodeUseCase> validateLoginPhoneCodeUseCaseProvider;

  public RegisterPhoneValidatePresenter_Factory(
      Provider<RegisterPhoneValidationContract.View> viewProvider,
      Provider<ObtainPhoneCodeUseCase> obtainPhoneCodeUseCaseProvider,
      Provider<ValidatePhoneCodeUseCase> validatePhoneCodeUseCaseProvider,
      Provider<ValidateLoginPhoneCodeUseCase> validateLoginPhoneCodeUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.obtainPhoneCodeUseCaseProvider = obtainPhoneCodeUseCaseProvider;
    this.validatePhoneCodeUseCaseProvider = validatePhoneCodeUseCaseProvider;
    this.validateLoginPhoneCodeUseCaseProvider = validateLoginPhoneCodeUseCaseProvider;
  }

  @Override
  public RegisterPhoneValidatePresenter get() {
    // No caching here, so each get() creates a new presenter and a new setListener call.
    return provideInstance(
        viewProvider,
        obtainPhoneCodeUseCaseProvider,
        validatePhoneCodeUseCaseProvider,
        validateLoginPhoneCodeUseCaseProvider);
  }

  public static RegisterPhoneValidatePresenter provideInstance(
      Provider<RegisterPhoneValidationContract.View> viewProvider,
      Provider<ObtainPhoneCodeUseCase> obtainPhoneCodeUseCaseProvider,
      Provider<ValidatePhoneCodeUseCase> validatePhoneCodeUseCaseProvider,
      Provider<ValidateLoginPhoneCodeUseCase> validateLoginPhoneCodeUseCaseProvider) {
    // Provider order must match the constructor order: the third argument is the registration
    // check and the fourth the login check, both typed separately.
    RegisterPhoneValidatePresenter instance =
        new RegisterPhoneValidatePresenter(
            viewProvider.get(),
            obtainPhoneCodeUseCaseProvider.get(),
            validatePhoneCodeUseCaseProvider.get(),
            validateLoginPhoneCodeUseCaseProvider.get());
    // Must come after construction, since setListener uses the stored mView to register this
    // instance.
    RegisterPhoneValidatePresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static RegisterPhoneValidatePresenter_Factory create(
      Provider<RegisterPhoneValidationContract.View> viewProvider,
      Provider<ObtainPhoneCodeUseCase> obtainPhoneCodeUseCaseProvider,
      Provider<ValidatePhoneCodeUseCase> validatePhoneCodeUseCaseProvider,
      Provider<ValidateLoginPhoneCodeUseCase> validateLoginPhoneCodeUseCaseProvider) {
    return new RegisterPhoneValidatePresenter_Factory(
        viewProvider,
        obtainPhoneCodeUseCaseProvider,
        validatePhoneCodeUseCaseProvider,
        validateLoginPhoneCodeUseCaseProvider);
  }

  public static RegisterPhoneValidatePresenter newRegisterPhoneValidatePresenter(
      RegisterPhoneValidationContract.View view,
      ObtainPhoneCodeUseCase obtainPhoneCodeUseCase,
      ValidatePhoneCodeUseCase validateCodeUseCase,
      ValidateLoginPhoneCodeUseCase validateLoginPhoneCodeUseCase) {
    // Unlike provideInstance, this leaves setListener uncalled, so the view is not yet given this
    // presenter.
    return new RegisterPhoneValidatePresenter(
        view, obtainPhoneCodeUseCase, validateCodeUseCase, validateLoginPhoneCodeUseCase);
  }
}
