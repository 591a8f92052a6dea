/*
 * Performs the single method-level injection that TopicReplyPresenter declares: calling
 * setListener so the presenter registers itself with its view. The static injectSetListener is
 * also called by TopicReplyPresenter_Factory right after it constructs an instance.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class TopicReplyPresenter_MembersInjector implements MembersInjector<TopicReplyPresenter> {
  public TopicReplyPresenter_MembersInjector() {}

  public static MembersInjector<TopicReplyPresenter> create() {
    return new TopicReplyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TopicReplyPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(TopicReplyPresenter instance) {
    instance.setListener();
  }
}
