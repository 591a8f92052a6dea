/*
 * Performs OtherActPresenter's method injection: injectMembers rejects a null instance with
 * NullPointerException, then calls setListener so the view receives the presenter. create()
 * returns a new stateless injector on each call.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class OtherActPresenter_MembersInjector implements MembersInjector<OtherActPresenter> {
  public OtherActPresenter_MembersInjector() {  }

  public static MembersInjector<OtherActPresenter> create() {
    return new OtherActPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OtherActPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
