/*
 * Performs ProfilePresenter's member injection, which consists solely of calling setListener,
 * where the presenter registers itself with its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<ProfilePresenter> create() {
    return new ProfilePresenter_MembersInjector();
  }

  public static void injectSetListener(ProfilePresenter instance) {
    instance.setListener();
  }
}
