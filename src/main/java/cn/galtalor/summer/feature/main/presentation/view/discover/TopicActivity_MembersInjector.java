/*
 * Fills TopicActivity's topicPresenter field from a Provider. injectMembers asks the provider for
 * a presenter on each call and writes it through the static helper. Callers that already hold a
 * presenter can use that helper directly.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.TopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  /**
   * Set once in the constructor and queried on every injectMembers call.
   */
  private final Provider<TopicPresenter> topicPresenterProvider;

  public TopicActivity_MembersInjector(Provider<TopicPresenter> topicPresenterProvider) {
    this.topicPresenterProvider = topicPresenterProvider;
  }

  public static MembersInjector<TopicActivity> create(Provider<TopicPresenter> topicPresenterProvider) {
    return new TopicActivity_MembersInjector(topicPresenterProvider);
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    // Whether each call yields a new or a shared presenter depends on the provider passed in.
    injectTopicPresenter(instance, topicPresenterProvider.get());
  }

  public static void injectTopicPresenter(TopicActivity instance, TopicPresenter topicPresenter) {
    instance.topicPresenter = topicPresenter;
  }
}
