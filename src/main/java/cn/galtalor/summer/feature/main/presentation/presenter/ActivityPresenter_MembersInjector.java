/*
 * Does ActivityPresenter's method injection by calling setListener, which passes the presenter to
 * its View.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class ActivityPresenter_MembersInjector implements MembersInjector<ActivityPresenter> {
  public static MembersInjector<ActivityPresenter> create() {
    return new ActivityPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ActivityPresenter instance) {
    // A null instance fails here with a clear message instead of at the setListener call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
