/*
 * Finishes injecting a WallPresenter by calling its setListener, which gives the view its
 * presenter; a null instance throws NullPointerException first.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class WallPresenter_MembersInjector implements MembersInjector<WallPresenter> {
  public static MembersInjector<WallPresenter> create() {
    return new WallPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(WallPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
