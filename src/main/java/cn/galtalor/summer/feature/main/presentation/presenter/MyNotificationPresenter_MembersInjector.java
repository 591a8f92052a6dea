/*
 * Member injection for MyNotificationPresenter: injectMembers and the static injectSetListener
 * both call setListener, which the factory invokes right after constructing the presenter.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class MyNotificationPresenter_MembersInjector
    implements MembersInjector<MyNotificationPresenter> {
  public static MembersInjector<MyNotificationPresenter> create() {
    return new MyNotificationPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MyNotificationPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(MyNotificationPresenter instance) {
    instance.setListener();
  }
}
