/*
 * Carries out OtherPresenter's method injection. It rejects a null instance with a
 * NullPointerException and otherwise calls setListener to bind the presenter to its view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class OtherPresenter_MembersInjector implements MembersInjector<OtherPresenter> {
  @Override
  public void injectMembers(OtherPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }

  public static MembersInjector<OtherPresenter> create() {
    return new OtherPresenter_MembersInjector();
  }
}
