/*
 * Performs member injection for RabbitHoleDetailPresenter. The only injected member is the
 * setListener method, and calling it gives the view its presenter, as the factory does right after
 * construction.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class RabbitHoleDetailPresenter_MembersInjector
    implements MembersInjector<RabbitHoleDetailPresenter> {
  public RabbitHoleDetailPresenter_MembersInjector() {

  }

  @Override
  public void injectMembers(RabbitHoleDetailPresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<RabbitHoleDetailPresenter> create() {
    return new RabbitHoleDetailPresenter_MembersInjector();
}

  public static void injectSetListener(RabbitHoleDetailPresenter instance) {
    instance.setListener();
  }
}
