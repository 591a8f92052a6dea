/*
 * Does RabbitHolePresenter's method injection by calling setListener, which passes the presenter
 * to its View.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class RabbitHolePresenter_MembersInjector
    implements MembersInjector<RabbitHolePresenter> {
  public static MembersInjector<RabbitHolePresenter> create() {
    return new RabbitHolePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RabbitHolePresenter instance) {
    // A null instance fails here with a clear message instead of at the setListener call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
