/*
 * Members injector whose single injection step calls the presenter's setListener, which hands the
 * presenter to its view. It has no fields, so one instance can serve any number of presenters, and
 * create just returns a new, interchangeable one.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class ActivityDetailPresenter_MembersInjector
    implements MembersInjector<ActivityDetailPresenter> {
  public ActivityDetailPresenter_MembersInjector() {}

  public static MembersInjector<ActivityDetailPresenter> create() {
    return new ActivityDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ActivityDetailPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(ActivityDetailPresenter instance) {
    instance.setListener();
  }
}
