/*
 * Applies the method injection for ChildNearbyPresenter, which consists solely of calling
 * setListener so the presenter registers itself with its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class ChildNearbyPresenter_MembersInjector implements MembersInjector<ChildNearbyPresenter> {
  public ChildNearbyPresenter_MembersInjector() {  }

  public static MembersInjector<ChildNearbyPresenter> create() {
    return new ChildNearbyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ChildNearbyPresenter instance) {
    injectSetListener(instance);
  }

  /**
   * Shared by injectMembers and the factory's provideInstance.
   */
  public static void injectSetListener(ChildNearbyPresenter instance) {
    instance.setListener();
  }
}
