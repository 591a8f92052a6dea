/*
 * Dagger factory for MyNotificationPresenter, built from providers of the view and of the two use
 * cases, one that loads notifications and one that updates read status. get() and the static
 * provideInstance create a new presenter each time, taking one value from each provider in
 * constructor order. After construction it runs setListener through the members injector, so the
 * view is linked to the presenter before the presenter is handed out. create stores the providers,
 * and newMyNotificationPresenter only calls the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetNotificationsUseCase;
import cn.galtalor.summer.feature.main.domain.PutNotiReadStatusUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.MyNotificationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNotificationPresenter_Factory implements Factory<MyNotificationPresenter> {
  private final Provider<MyNotificationContract.View> mViewProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<PutNotiReadStatusUseCase> putNotiReadStatusUseCaseProvider;

  public MyNotificationPresenter_Factory(
      Provider<MyNotificationContract.View> mViewProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<PutNotiReadStatusUseCase> putNotiReadStatusUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.putNotiReadStatusUseCaseProvider = putNotiReadStatusUseCaseProvider;
  }

  @Override
  public MyNotificationPresenter get() {
    return provideInstance(
        mViewProvider, getNotificationsUseCaseProvider, putNotiReadStatusUseCaseProvider);
  }

  public static MyNotificationPresenter provideInstance(
      Provider<MyNotificationContract.View> mViewProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<PutNotiReadStatusUseCase> putNotiReadStatusUseCaseProvider) {
    // The provider values are passed in the constructor's order: view, notification loader,
    // read-status updater. Swapping the two use-case providers would not compile, because their
    // types differ.
    MyNotificationPresenter instance =
        new MyNotificationPresenter(
            mViewProvider.get(),
            getNotificationsUseCaseProvider.get(),
            putNotiReadStatusUseCaseProvider.get());
    // This runs after the constructor because setListener uses the view field that the constructor
    // assigns.
    MyNotificationPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static MyNotificationPresenter_Factory create(
      Provider<MyNotificationContract.View> mViewProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<PutNotiReadStatusUseCase> putNotiReadStatusUseCaseProvider) {
    return new MyNotificationPresenter_Factory(
        mViewProvider, getNotificationsUseCaseProvider, putNotiReadStatusUseCaseProvider);
  }

  public static MyNotificationPresenter newMyNotificationPresenter(
      MyNotificationContract.View view,
      GetNotificationsUseCase getNotificationsUseCase,
      PutNotiReadStatusUseCase putNotiReadStatusUseCase) {
    // Plain construction; setListener is not called here, so the view does not get this presenter.
    return new MyNotificationPresenter(view, getNotificationsUseCase, putNotiReadStatusUseCase);
  }
}
