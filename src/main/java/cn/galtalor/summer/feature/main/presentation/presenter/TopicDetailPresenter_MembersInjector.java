/*
 * Injects TopicDetailPresenter's members by calling setListener, its @Inject method, so the
 * presenter is registered with its view; the factory reuses the static injectSetListener.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class TopicDetailPresenter_MembersInjector implements MembersInjector<TopicDetailPresenter> {
  public TopicDetailPresenter_MembersInjector() {
  }

  public static MembersInjector<TopicDetailPresenter> create() {
    return new TopicDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(TopicDetailPresenter instance) {
    instance.setListener();
  }
}
