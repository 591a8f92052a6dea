/*
 * Injects MainActivity's two use-case fields by assigning values from providers straight into
 * them. The constructor and create only store the providers; injectMembers calls get() on each one
 * at injection time, friends first, then relations. The static inject methods also let a caller
 * set each field alone, which needs both fields to be non-private and reachable from this package.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.GetRelationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GetFriendsUseCase> getFriendsUseCaseProvider;

  private final Provider<GetRelationsUseCase> getRelationsUseCaseProvider;

  public MainActivity_MembersInjector(
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider,
      Provider<GetRelationsUseCase> getRelationsUseCaseProvider) {
    this.getFriendsUseCaseProvider = getFriendsUseCaseProvider;
    this.getRelationsUseCaseProvider = getRelationsUseCaseProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider,
      Provider<GetRelationsUseCase> getRelationsUseCaseProvider) {
    return new MainActivity_MembersInjector(getFriendsUseCaseProvider, getRelationsUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() again, so whether activities share an instance depends only on
    // the providers.
    injectGetFriendsUseCase(instance, getFriendsUseCaseProvider.get());
    injectGetRelationsUseCase(instance, getRelationsUseCaseProvider.get());
  }

  public static void injectGetFriendsUseCase(
      MainActivity instance, GetFriendsUseCase getFriendsUseCase) {
    instance.getFriendsUseCase = getFriendsUseCase;
  }

  public static void injectGetRelationsUseCase(
      MainActivity instance, GetRelationsUseCase getRelationsUseCase) {
    instance.getRelationsUseCase = getRelationsUseCase;
  }
}
