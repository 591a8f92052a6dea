/*
 * Fills both presenter fields of TopicDetailActivity from two Providers. injectMembers asks each
 * provider once per call, detail presenter first, and writes the results through static helpers.
 * Callers can also use those helpers on their own with ready-made presenters.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.TopicDetailPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  private final Provider<TopicReplyPresenter> topicReplyPresenterProvider;

  public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresenter> topicDetailPresenterProvider, Provider<TopicReplyPresenter> topicReplyPresenterProvider) {
    this.topicDetailPresenterProvider = topicDetailPresenterProvider;
    this.topicReplyPresenterProvider = topicReplyPresenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(Provider<TopicDetailPresenter> topicDetailPresenterProvider, Provider<TopicReplyPresenter> topicReplyPresenterProvider) {
    return new TopicDetailActivity_MembersInjector(topicDetailPresenterProvider, topicReplyPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // The detail presenter is set before the reply presenter; each field is written independently
    // of the other.
    injectTopicDetailPresenter(instance, topicDetailPresenterProvider.get());
    injectTopicReplyPresenter(instance, topicReplyPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so it needs no setter on the activity.
   */
  public static void injectTopicDetailPresenter(TopicDetailActivity instance,
      TopicDetailPresenter topicDetailPresenter) {
    instance.topicDetailPresenter = topicDetailPresenter;
  }

  public static void injectTopicReplyPresenter(TopicDetailActivity instance,
      TopicReplyPresenter topicReplyPresenter) {
    instance.topicReplyPresenter = topicReplyPresenter;
  }
}
