/*
 * Member injection for MyAnsweredPresenter: injectMembers and the static injectSetListener both
 * end in setListener, and the factory calls the static form directly.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class MyAnsweredPresenter_MembersInjector
    implements MembersInjector<MyAnsweredPresenter> {
  public static MembersInjector<MyAnsweredPresenter> create() {
    return new MyAnsweredPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MyAnsweredPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(MyAnsweredPresenter instance) {
    instance.setListener();
  }
}
