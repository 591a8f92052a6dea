/*
 * Builds OtherPresenter instances for Dagger from one provider per constructor argument plus a
 * members injector. Each call to get pulls a value from all ten providers, passes them to the
 * constructor, and then runs the members injector on the new object. That last step calls
 * setListener, so the view is bound before the presenter is returned. Whether successive
 * presenters share a view or use cases depends on how those providers are scoped. The static
 * create method only wraps the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DelBlackUseCase;
import cn.galtalor.summer.feature.main.domain.DelFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.LoveUseCase;
import cn.galtalor.summer.feature.main.domain.PostBlocksUseCase;
import cn.galtalor.summer.feature.main.domain.PostReportsUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.domain.UnloveUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OtherPresenter_Factory implements Factory<OtherPresenter> {
  /**
   * Applied to each new presenter after construction. This is what triggers setListener.
   */
  private final MembersInjector<OtherPresenter> otherPresenterMembersInjector;
  /**
   * Supplies the view passed as the constructor's first argument.
   */
  private final Provider<OtherContract.View> mViewProvider;
  private final Provider<FollowUseCase> followUseCaseProvider;
  private final Provider<UnfollowUseCase> unfollowUseCaseProvider;
  private final Provider<LoveUseCase> loveUseCaseProvider;
  private final Provider<UnloveUseCase> unloveUseCaseProvider;
  private final Provider<GetUserUseCase> getUserUseCaseProvider;
  private final Provider<PostBlocksUseCase> postBlocksUseCaseProvider;
  private final Provider<PostReportsUseCase> postReportsUseCaseProvider;
  private final Provider<DelFriendsUseCase> delFriendsUseCaseProvider;
  private final Provider<DelBlackUseCase> delBlackUseCaseProvider;

  public OtherPresenter_Factory(
      MembersInjector<OtherPresenter> otherPresenterMembersInjector,
      Provider<OtherContract.View> mViewProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnfollowUseCase> unfollowUseCaseProvider,
      Provider<LoveUseCase> loveUseCaseProvider,
      Provider<UnloveUseCase> unloveUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostBlocksUseCase> postBlocksUseCaseProvider,
      Provider<PostReportsUseCase> postReportsUseCaseProvider,
      Provider<DelFriendsUseCase> delFriendsUseCaseProvider,
      Provider<DelBlackUseCase> delBlackUseCaseProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in get.
    assert otherPresenterMembersInjector != null;
    this.otherPresenterMembersInjector = otherPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert followUseCaseProvider != null;
    this.followUseCaseProvider = followUseCaseProvider;
    assert unfollowUseCaseProvider != null;
    this.unfollowUseCaseProvider = unfollowUseCaseProvider;
    assert loveUseCaseProvider != null;
    this.loveUseCaseProvider = loveUseCaseProvider;
    assert unloveUseCaseProvider != null;
    this.unloveUseCaseProvider = unloveUseCaseProvider;
    assert getUserUseCaseProvider != null;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    assert postBlocksUseCaseProvider != null;
    this.postBlocksUseCaseProvider = postBlocksUseCaseProvider;
    assert postReportsUseCaseProvider != null;
    this.postReportsUseCaseProvider = postReportsUseCaseProvider;
    assert delFriendsUseCaseProvider != null;
    this.delFriendsUseCaseProvider = delFriendsUseCaseProvider;
    assert delBlackUseCaseProvider != null;
    this.delBlackUseCaseProvider = delBlackUseCaseProvider;
  }

  @Override
  public OtherPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance, already
    // bound to its view.
    return MembersInjectors.injectMembers(
        otherPresenterMembersInjector,
        new OtherPresenter(
            mViewProvider.get(),
            followUseCaseProvider.get(),
            unfollowUseCaseProvider.get(),
            loveUseCaseProvider.get(),
            unloveUseCaseProvider.get(),
            getUserUseCaseProvider.get(),
            postBlocksUseCaseProvider.get(),
            postReportsUseCaseProvider.get(),
            delFriendsUseCaseProvider.get(),
            delBlackUseCaseProvider.get()));
  }

  /**
   * Same arguments and order as the constructor, returned typed as the Factory interface.
   */
  public static Factory<OtherPresenter> create(
      MembersInjector<OtherPresenter> otherPresenterMembersInjector,
      Provider<OtherContract.View> mViewProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnfollowUseCase> unfollowUseCaseProvider,
      Provider<LoveUseCase> loveUseCaseProvider,
      Provider<UnloveUseCase> unloveUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostBlocksUseCase> postBlocksUseCaseProvider,
      Provider<PostReportsUseCase> postReportsUseCaseProvider,
      Provider<DelFriendsUseCase> delFriendsUseCaseProvider,
      Provider<DelBlackUseCase> delBlackUseCaseProvider) {
    return new OtherPresenter_Factory(
        otherPresenterMembersInjector,
        mViewProvider,
        followUseCaseProvider,
        unfollowUseCaseProvider,
        loveUseCaseProvider,
        unloveUseCaseProvider,
        getUserUseCaseProvider,
        postBlocksUseCaseProvider,
        postReportsUseCaseProvider,
        delFriendsUseCaseProvider,
        delBlackUseCaseProvider);
  }
}
