/*
 * Completes injection of a RoamNearbyPresenter by calling its @Inject-marked setListener, which
 * links the view to the presenter; a null instance is rejected with NullPointerException.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class RoamNearbyPresenter_MembersInjector
    implements MembersInjector<RoamNearbyPresenter> {
  public static MembersInjector<RoamNearbyPresenter> create() {
    return new RoamNearbyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RoamNearbyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
