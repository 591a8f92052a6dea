/*
 * Dagger factory for QuestionsRepo. create() hands out one shared INSTANCE, while get(),
 * provideInstance() and newQuestionsRepo() each build a new QuestionsRepo on every call.
 */
package cn.galtalor.summer.feature.main.data;

import dagger.internal.Factory;

public final class QuestionsRepo_Factory implements Factory<QuestionsRepo> {
  private static final QuestionsRepo_Factory INSTANCE = new QuestionsRepo_Factory();

  @Override
  public QuestionsRepo get() {
    return provideInstance();
  }

  public static QuestionsRepo provideInstance() {
    return new QuestionsRepo();
  }

  public static QuestionsRepo_Factory create() {
    return INSTANCE;
  }

  public static QuestionsRepo newQuestionsRepo() {
    return new QuestionsRepo();
  }
}
