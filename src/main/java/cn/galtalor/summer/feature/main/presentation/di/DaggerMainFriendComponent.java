/*
 * Assembles what a MainFriendFragment needs: a friends, a following and a follower presenter. Each
 * presenter is built from a contract view supplied by MainFriendViewModule and one use case read
 * through UserRepo from the login feature. initialize creates the providers leaf first, and inject
 * passes a fragment to the members injector built from the three presenter providers. The builder
 * carries nothing, so create() and builder().build() are interchangeable.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.login.data.UserRepo_Factory;
import cn.galtalor.summer.feature.main.domain.GetFollowersUseCase;
import cn.galtalor.summer.feature.main.domain.GetFollowersUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.GetFollowingsUseCase;
import cn.galtalor.summer.feature.main.domain.GetFollowingsUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowerPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowerPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowerPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowingPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowingPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowingPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.FriendFriendPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FriendFriendPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.FriendFriendPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MainFriendFragment;
import cn.galtalor.summer.feature.main.presentation.view.MainFriendFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMainFriendComponent implements MainFriendComponent {
  private MembersInjector<FriendFriendPresenter> friendFriendPresenterMembersInjector;
  private Provider<GetFriendsUseCase> getFriendsUseCaseProvider;
  private Provider<FriendFriendPresenter> friendFriendPresenterProvider;
  private MembersInjector<FollowingPresenter> followingPresenterMembersInjector;
  private Provider<GetFollowingsUseCase> getFollowingsUseCaseProvider;
  private Provider<FollowingPresenter> followingPresenterProvider;
  private MembersInjector<FollowerPresenter> followerPresenterMembersInjector;
  private Provider<GetFollowersUseCase> getFollowersUseCaseProvider;
  private Provider<FollowerPresenter> followerPresenterProvider;
  private MembersInjector<MainFriendFragment> mainFriendFragmentMembersInjector;

  /**
   * Reachable only from Builder.build; the assert is active only with JVM assertions enabled.
   */
  private DaggerMainFriendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), since the graph needs no module instances.
   */
  public static MainFriendComponent create() {
    return new Builder().build();
  }

  /**
   * Assignments run leaf to root: each use-case provider is set before the presenter factory that
   * reads it, and all presenter providers are set before the fragment injector; reordering would
   * hand null to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.friendFriendPresenterMembersInjector = FriendFriendPresenter_MembersInjector.create();
    this.getFriendsUseCaseProvider =
        GetFriendsUseCase_Factory.create(
            UserRepo_Factory.create());
    // The presenter factory takes the view provider first and the use-case provider second.
    this.friendFriendPresenterProvider =
        FriendFriendPresenter_Factory.create(
            MainFriendViewModule_ProvideFriendContractViewFactory.create(),
            getFriendsUseCaseProvider);
    this.followingPresenterMembersInjector = FollowingPresenter_MembersInjector.create();
    // The following and follower branches repeat the friends wiring, each with its own
    // UserRepo_Factory.create() call.
    this.getFollowingsUseCaseProvider =
        GetFollowingsUseCase_Factory.create(
            UserRepo_Factory.create());
    this.followingPresenterProvider =
        FollowingPresenter_Factory.create(
            MainFriendViewModule_ProvideFollowingContractViewFactory.create(),
            getFollowingsUseCaseProvider);
    this.followerPresenterMembersInjector = FollowerPresenter_MembersInjector.create();
    this.getFollowersUseCaseProvider =
        GetFollowersUseCase_Factory.create(
            UserRepo_Factory.create());
    this.followerPresenterProvider =
        FollowerPresenter_Factory.create(
            MainFriendViewModule_ProvideFollowerContractViewFactory.create(),
            getFollowersUseCaseProvider);
    // Provider order here is friends, following, follower, and it must match the parameter order
    // of MainFriendFragment_MembersInjector.create.
    this.mainFriendFragmentMembersInjector =
        MainFriendFragment_MembersInjector.create(
            friendFriendPresenterProvider, followingPresenterProvider, followerPresenterProvider);
  }

  /**
   * Fills the presenter members of an existing fragment; call it before the fragment touches those
   * presenters.
   */
  @Override
  public void inject(MainFriendFragment fragment) {
    mainFriendFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Empty builder; each build call makes a fresh component.
   */
  public static final class Builder {
    private Builder() {}

    public MainFriendComponent build() {
      return new DaggerMainFriendComponent(this);
    }
  }
}
