/*
 * Performs FriendFriendPresenter's method injection, which only calls setListener so the presenter
 * registers itself with its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class FriendFriendPresenter_MembersInjector implements MembersInjector<FriendFriendPresenter> {
  public FriendFriendPresenter_MembersInjector() {  }

  public static MembersInjector<FriendFriendPresenter> create() {
    return new FriendFriendPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FriendFriendPresenter instance) {
    injectSetListener(instance);
  }

  /**
   * Shared by injectMembers and by the factory's provideInstance.
   */
  public static void injectSetListener(FriendFriendPresenter instance) {
    instance.setListener();
  }
}
