/*
 * Dagger members injector for RegisterActivity. It holds one Provider for each of the five
 * presenter fields and, in injectMembers, takes an instance from each provider and assigns it
 * straight to the matching @Inject field. The static inject methods let a single field be set on
 * its own. This works because those fields are package-private and this class is in the same
 * package.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import cn.galtalor.summer.feature.login.presentation.presenter.RegisterBaseInfoPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterPhoneValidatePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionGuidePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionSettingPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * A presenter is fetched from each provider on every injectMembers call. Whether repeated calls
   * share instances depends on how the provider is bound.
   */
  private final Provider<RegisterPhoneValidatePresenter> mPhoneValidationPresenterProvider;

  private final Provider<RegisterBaseInfoPresenter> mBaseInfoPresenterProvider;

  private final Provider<RegisterQuestionGuidePresenter> mQuestionGuidePresenterProvider;

  private final Provider<RegisterQuestionSettingPresenter> mQuestionSettingPresenterProvider;

  private final Provider<RegisterSchoolAuthPresenter> mSchoolAuthPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPhoneValidatePresenter> mPhoneValidationPresenterProvider,
      Provider<RegisterBaseInfoPresenter> mBaseInfoPresenterProvider,
      Provider<RegisterQuestionGuidePresenter> mQuestionGuidePresenterProvider,
      Provider<RegisterQuestionSettingPresenter> mQuestionSettingPresenterProvider,
      Provider<RegisterSchoolAuthPresenter> mSchoolAuthPresenterProvider) {
    this.mPhoneValidationPresenterProvider = mPhoneValidationPresenterProvider;
    this.mBaseInfoPresenterProvider = mBaseInfoPresenterProvider;
    this.mQuestionGuidePresenterProvider = mQuestionGuidePresenterProvider;
    this.mQuestionSettingPresenterProvider = mQuestionSettingPresenterProvider;
    this.mSchoolAuthPresenterProvider = mSchoolAuthPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, for callers that hold only the
   * providers.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPhoneValidatePresenter> mPhoneValidationPresenterProvider,
      Provider<RegisterBaseInfoPresenter> mBaseInfoPresenterProvider,
      Provider<RegisterQuestionGuidePresenter> mQuestionGuidePresenterProvider,
      Provider<RegisterQuestionSettingPresenter> mQuestionSettingPresenterProvider,
      Provider<RegisterSchoolAuthPresenter> mSchoolAuthPresenterProvider) {
    return new RegisterActivity_MembersInjector(
        mPhoneValidationPresenterProvider,
        mBaseInfoPresenterProvider,
        mQuestionGuidePresenterProvider,
        mQuestionSettingPresenterProvider,
        mSchoolAuthPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectMPhoneValidationPresenter(instance, mPhoneValidationPresenterProvider.get());
    injectMBaseInfoPresenter(instance, mBaseInfoPresenterProvider.get());
    injectMQuestionGuidePresenter(instance, mQuestionGuidePresenterProvider.get());
    injectMQuestionSettingPresenter(instance, mQuestionSettingPresenterProvider.get());
    injectMSchoolAuthPresenter(instance, mSchoolAuthPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectMPhoneValidationPresenter(RegisterActivity instance,
      RegisterPhoneValidatePresenter mPhoneValidationPresenter) {
    instance.mPhoneValidationPresenter = mPhoneValidationPresenter;
  }

  public static void injectMBaseInfoPresenter(RegisterActivity instance,
      RegisterBaseInfoPresenter mBaseInfoPresenter) {
    instance.mBaseInfoPresenter = mBaseInfoPresenter;
  }

  public static void injectMQuestionGuidePresenter(RegisterActivity instance,
      RegisterQuestionGuidePresenter mQuestionGuidePresenter) {
    instance.mQuestionGuidePresenter = mQuestionGuidePresenter;
  }

  public static void injectMQuestionSettingPresenter(RegisterActivity instance,
      RegisterQuestionSettingPresenter mQuestionSettingPresenter) {
    instance.mQuestionSettingPresenter = mQuestionSettingPresenter;
  }

  public static void injectMSchoolAuthPresenter(RegisterActivity instance,
      RegisterSchoolAuthPresenter mSchoolAuthPresenter) {
    instance.mSchoolAuthPresenter = mSchoolAuthPresenter;
  }
}
