/*
 * Member injection for TopicPresenter is a single setListener call that registers the presenter
 * with its view; injectMembers and the factory both use the static injectSetListener.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class TopicPresenter_MembersInjector implements MembersInjector<TopicPresenter> {
  public TopicPresenter_MembersInjector() {
  }

  public static MembersInjector<TopicPresenter> create() {
    return new TopicPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TopicPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(TopicPresenter instance) {
    instance.setListener();
  }
}
