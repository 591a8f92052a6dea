/*
 * Dagger Factory for MuteGroupMemberUseCase. Each get() asks repoProvider for a GroupChatRepo and
 * builds a new use case around it, so this factory never reuses an instance.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteGroupMemberUseCase_Factory implements Factory<MuteGroupMemberUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public MuteGroupMemberUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MuteGroupMemberUseCase get() {
    return provideInstance(repoProvider);
  }

  public static MuteGroupMemberUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new MuteGroupMemberUseCase(repoProvider.get());
  }

  /**
   * create() only wraps the provider; the repo is fetched at get() time.
   */
  public static MuteGroupMemberUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new MuteGroupMemberUseCase_Factory(repoProvider);
  }

  public static MuteGroupMemberUseCase newMuteGroupMemberUseCase(GroupChatRepo repo) {
    return new MuteGroupMemberUseCase(repo);
  }
}
