/*
 * Dagger factory that supplies PostRoomReportsUseCase with a UsersRepo from the login feature
 * rather than the room's RoomModel. get() routes through provideInstance, which calls
 * usersRepoProvider.get() each time and constructs a new use case. create() stores the provider,
 * and newPostRoomReportsUseCase accepts a ready UsersRepo.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRoomReportsUseCase_Factory implements Factory<PostRoomReportsUseCase> {
  private final Provider<UsersRepo> usersRepoProvider;

  public PostRoomReportsUseCase_Factory(Provider<UsersRepo> usersRepoProvider) {
    this.usersRepoProvider = usersRepoProvider;
  }

  @Override
  public PostRoomReportsUseCase get() {
    return provideInstance(usersRepoProvider);
  }

  public static PostRoomReportsUseCase provideInstance(Provider<UsersRepo> usersRepoProvider) {
    return new PostRoomReportsUseCase(usersRepoProvider.get());
  }

  public static PostRoomReportsUseCase_Factory create(Provider<UsersRepo> usersRepoProvider) {
    return new PostRoomReportsUseCase_Factory(usersRepoProvider);
  }

  public static PostRoomReportsUseCase newPostRoomReportsUseCase(UsersRepo usersRepo) {
    return new PostRoomReportsUseCase(usersRepo);
  }
}
