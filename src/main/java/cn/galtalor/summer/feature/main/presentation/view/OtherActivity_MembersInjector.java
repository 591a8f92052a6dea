/*
 * Sets OtherActivity's otherPresenter field from a Provider when the dependency-injection
 * container asks. create wraps the provider once, and injectMembers asks it for a presenter on
 * each call and assigns it, rejecting a null activity.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.OtherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherActivity_MembersInjector implements MembersInjector<OtherActivity> {
  private final Provider<OtherPresenter> otherPresenterProvider;

  public OtherActivity_MembersInjector(Provider<OtherPresenter> otherPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert otherPresenterProvider != null;
    this.otherPresenterProvider = otherPresenterProvider;
  }

  public static MembersInjector<OtherActivity> create(
      Provider<OtherPresenter> otherPresenterProvider) {
    return new OtherActivity_MembersInjector(otherPresenterProvider);
  }

  @Override
  public void injectMembers(OtherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.otherPresenter = otherPresenterProvider.get();
  }

  public static void injectOtherPresenter(
      OtherActivity instance, Provider<OtherPresenter> otherPresenterProvider) {
    instance.otherPresenter = otherPresenterProvider.get();
  }
}
