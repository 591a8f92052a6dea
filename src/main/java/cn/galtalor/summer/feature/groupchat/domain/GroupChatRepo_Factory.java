/*
 * Dagger Factory for GroupChatRepo. Because the repo has no dependencies, one shared factory
 * INSTANCE is enough, while each get() still builds a fresh repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

public final class GroupChatRepo_Factory implements Factory<GroupChatRepo> {
  private static final GroupChatRepo_Factory INSTANCE = new GroupChatRepo_Factory();

  @Override
  public GroupChatRepo get() {
    return provideInstance();
  }

  public static GroupChatRepo provideInstance() {
    return new GroupChatRepo();
  }

  public static GroupChatRepo_Factory create() {
    return INSTANCE;
  }

  public static GroupChatRepo newGroupChatRepo() {
    return new GroupChatRepo();
  }
}
