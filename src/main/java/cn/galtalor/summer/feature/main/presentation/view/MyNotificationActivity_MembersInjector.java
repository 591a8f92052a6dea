/*
 * Dagger members injector for MyNotificationActivity. It holds a provider for the presenter and
 * writes the provided presenter into the activity's package-visible field when asked to inject.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.MyNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNotificationActivity_MembersInjector
    implements MembersInjector<MyNotificationActivity> {
  private final Provider<MyNotificationPresenter> myNotificationPresenterProvider;

  public MyNotificationActivity_MembersInjector(
      Provider<MyNotificationPresenter> myNotificationPresenterProvider) {
    this.myNotificationPresenterProvider = myNotificationPresenterProvider;
  }

  public static MembersInjector<MyNotificationActivity> create(
      Provider<MyNotificationPresenter> myNotificationPresenterProvider) {
    return new MyNotificationActivity_MembersInjector(myNotificationPresenterProvider);
  }

  @Override
  public void injectMembers(MyNotificationActivity instance) {
    // A value is requested from the provider on every injection, so whether activities share a
    // presenter depends on the provider's scope.
    injectMyNotificationPresenter(instance, myNotificationPresenterProvider.get());
  }

  public static void injectMyNotificationPresenter(
      MyNotificationActivity instance, MyNotificationPresenter myNotificationPresenter) {
    instance.myNotificationPresenter = myNotificationPresenter;
  }
}
