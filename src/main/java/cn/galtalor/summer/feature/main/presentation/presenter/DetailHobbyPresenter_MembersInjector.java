/*
 * Performs DetailHobbyPresenter's method injection, which is only a call to setListener so the
 * presenter hands itself to its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class DetailHobbyPresenter_MembersInjector implements MembersInjector<DetailHobbyPresenter> {
  public DetailHobbyPresenter_MembersInjector() {  }

  public static MembersInjector<DetailHobbyPresenter> create() {
    return new DetailHobbyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DetailHobbyPresenter instance) {
    injectSetListener(instance);
  }

  /**
   * Used by injectMembers and by the factory's provideInstance.
   */
  public static void injectSetListener(DetailHobbyPresenter instance) {
    instance.setListener();
  }
}
