/*
 * Performs member injection on PublishPresenter, which consists only of calling its setListener
 * method.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class PublishPresenter_MembersInjector implements MembersInjector<PublishPresenter> {
  @Override
  public void injectMembers(PublishPresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<PublishPresenter> create() {
    return new PublishPresenter_MembersInjector();
  }

  /**
   * Static form that PublishPresenter_Factory.provideInstance calls on each newly built presenter.
   */
  public static void injectSetListener(PublishPresenter instance) {
    instance.setListener();
  }
}
