/*
 * Puts a TopicReplyPresenter into a TopicReplyActivity's injected field. injectMembers fetches a
 * fresh value from the provider on each call. The static injectTopicReplyPresenter sets the field
 * directly, which works because that field is package-visible within this same package.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicReplyActivity_MembersInjector implements MembersInjector<TopicReplyActivity> {
  private final Provider<TopicReplyPresenter> topicReplyPresenterProvider;

  public TopicReplyActivity_MembersInjector(Provider<TopicReplyPresenter> topicReplyPresenterProvider) {
    this.topicReplyPresenterProvider = topicReplyPresenterProvider;
  }

  public static MembersInjector<TopicReplyActivity> create(Provider<TopicReplyPresenter> topicReplyPresenterProvider) {
    return new TopicReplyActivity_MembersInjector(topicReplyPresenterProvider);
  }

  @Override
  public void injectMembers(TopicReplyActivity instance) {
    injectTopicReplyPresenter(instance, topicReplyPresenterProvider.get());
  }

  public static void injectTopicReplyPresenter(TopicReplyActivity instance, TopicReplyPresenter topicReplyPresenter) {
    instance.topicReplyPresenter = topicReplyPresenter;
  }
}
