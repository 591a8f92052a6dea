/*
 * Carries out FollowerPresenter's method injection, which is just calling setListener so the
 * presenter registers with its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class FollowerPresenter_MembersInjector implements MembersInjector<FollowerPresenter> {
  public FollowerPresenter_MembersInjector() {  }

  public static MembersInjector<FollowerPresenter> create() {
    return new FollowerPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FollowerPresenter instance) {
    injectSetListener(instance);
  }

  /**
   * Shared by injectMembers and the factory's provideInstance.
   */
  public static void injectSetListener(FollowerPresenter instance) {
    instance.setListener();
  }
}
