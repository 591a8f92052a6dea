/*
 * Fills SchoolActivity's two presenter fields from Dagger providers. injectMembers takes one
 * instance from each provider and writes it through the matching static helper. The helpers can
 * also be called alone to set one field.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolActivity_MembersInjector implements MembersInjector<SchoolActivity> {
  /**
   * Each injectMembers call asks the provider again. Whether that yields a new or shared presenter
   * depends on how the provider is bound.
   */
  private final Provider<SchoolPresenter> schoolPresenterProvider;

  private final Provider<RegisterSchoolAuthPresenter> registerSchoolAuthPresenterProvider;

  public SchoolActivity_MembersInjector(
      Provider<SchoolPresenter> schoolPresenterProvider,
      Provider<RegisterSchoolAuthPresenter> registerSchoolAuthPresenterProvider) {
    this.schoolPresenterProvider = schoolPresenterProvider;
    this.registerSchoolAuthPresenterProvider = registerSchoolAuthPresenterProvider;
  }

  public static MembersInjector<SchoolActivity> create(
      Provider<SchoolPresenter> schoolPresenterProvider,
      Provider<RegisterSchoolAuthPresenter> registerSchoolAuthPresenterProvider) {
    return new SchoolActivity_MembersInjector(
        schoolPresenterProvider, registerSchoolAuthPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolActivity instance) {
    injectSchoolPresenter(instance, schoolPresenterProvider.get());
    injectRegisterSchoolAuthPresenter(instance, registerSchoolAuthPresenterProvider.get());
  }

  /**
   * This writes the field directly, so schoolPresenter in SchoolActivity must stay non-private.
   */
  public static void injectSchoolPresenter(
      SchoolActivity instance, SchoolPresenter schoolPresenter) {
    instance.schoolPresenter = schoolPresenter;
  }

  /**
   * Like injectSchoolPresenter, this needs registerSchoolAuthPresenter to stay visible to this
   * package.
   */
  public static void injectRegisterSchoolAuthPresenter(
      SchoolActivity instance, RegisterSchoolAuthPresenter registerSchoolAuthPresenter) {
    instance.registerSchoolAuthPresenter = registerSchoolAuthPresenter;
  }
}
