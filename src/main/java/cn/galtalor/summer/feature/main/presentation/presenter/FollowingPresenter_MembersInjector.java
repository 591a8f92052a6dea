/*
 * Applies FollowingPresenter's method injection, which consists only of calling setListener so the
 * presenter hands itself to its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class FollowingPresenter_MembersInjector implements MembersInjector<FollowingPresenter> {
  public FollowingPresenter_MembersInjector() {  }

  public static MembersInjector<FollowingPresenter> create() {
    return new FollowingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FollowingPresenter instance) {
    injectSetListener(instance);
  }

  /**
   * Used by both injectMembers and the factory's provideInstance.
   */
  public static void injectSetListener(FollowingPresenter instance) {
    instance.setListener();
  }
}
