/*
 * Creates FriendFriendPresenter instances. get draws a view and a friends use case from the
 * providers on each call, constructs the presenter, and then runs setListener so the view is bound
 * before the instance is returned. create just stores the providers. newFriendFriendPresenter
 * calls the constructor alone and performs no injection.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FriendFriendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendFriendPresenter_Factory implements Factory<FriendFriendPresenter> {
  private final Provider<FriendFriendContract.View> mViewProvider;

  private final Provider<GetFriendsUseCase> getFriendsUseCaseProvider;

  public FriendFriendPresenter_Factory(
      Provider<FriendFriendContract.View> mViewProvider,
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getFriendsUseCaseProvider = getFriendsUseCaseProvider;
  }

  @Override
  public FriendFriendPresenter get() {
    return provideInstance(mViewProvider, getFriendsUseCaseProvider);
  }

  public static FriendFriendPresenter provideInstance(
      Provider<FriendFriendContract.View> mViewProvider,
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider) {
    FriendFriendPresenter instance =
        new FriendFriendPresenter(mViewProvider.get(), getFriendsUseCaseProvider.get());
    // Runs after construction because setListener hands the complete instance to the view.
    FriendFriendPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static FriendFriendPresenter_Factory create(
      Provider<FriendFriendContract.View> mViewProvider,
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider) {
    return new FriendFriendPresenter_Factory(mViewProvider, getFriendsUseCaseProvider);
  }

  /**
   * setListener is not called here, so the caller must bind the presenter to its view.
   */
  public static FriendFriendPresenter newFriendFriendPresenter(
      FriendFriendContract.View mView, GetFriendsUseCase getFriendsUseCase) {
    return new FriendFriendPresenter(mView, getFriendsUseCase);
  }
}
