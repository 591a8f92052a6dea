/*
 * A Dagger Factory for TopicRepo. create() hands out one shared factory instance, and get(),
 * provideInstance() and newTopicRepo() each build a new TopicRepo, since the repo has no
 * dependencies to supply.
 */
package cn.galtalor.summer.feature.main.data;

import dagger.internal.Factory;

public final class TopicRepo_Factory implements Factory<TopicRepo> {
  private static final TopicRepo_Factory INSTANCE = new TopicRepo_Factory();

  @Override
  public TopicRepo get() {
    return provideInstance();
  }

  public static TopicRepo provideInstance() {
    return new TopicRepo();
  }

  public static TopicRepo_Factory create() {
    return INSTANCE;
  }

  public static TopicRepo newTopicRepo() {
    return new TopicRepo();
  }
}
