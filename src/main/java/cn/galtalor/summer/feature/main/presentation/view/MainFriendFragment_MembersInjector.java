/*
 * Fills four presenter fields of MainFriendFragment from three Dagger Providers. One
 * FriendFriendPresenter provider backs both friendPresenter and visitorsPresenter. injectMembers
 * therefore calls that provider's get() twice, and whether the two fields end up holding the same
 * object depends on the binding's scope. The static inject methods set one field each from a
 * provider passed in by the caller.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.FollowerPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowingPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FriendFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFriendFragment_MembersInjector implements MembersInjector<MainFriendFragment> {
  /**
   * A single provider serves two fields, which is why its name joins both field names.
   */
  private final Provider<FriendFriendPresenter> friendPresenterAndVisitorsPresenterProvider;
  private final Provider<FollowingPresenter> followingPresenterProvider;
  private final Provider<FollowerPresenter> followerPresenterProvider;

  public MainFriendFragment_MembersInjector(
      Provider<FriendFriendPresenter> friendPresenterAndVisitorsPresenterProvider,
      Provider<FollowingPresenter> followingPresenterProvider,
      Provider<FollowerPresenter> followerPresenterProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and only fails at get().
    assert friendPresenterAndVisitorsPresenterProvider != null;
    this.friendPresenterAndVisitorsPresenterProvider =
        friendPresenterAndVisitorsPresenterProvider;
    assert followingPresenterProvider != null;
    this.followingPresenterProvider = followingPresenterProvider;
    assert followerPresenterProvider != null;
    this.followerPresenterProvider = followerPresenterProvider;
  }

  public static MembersInjector<MainFriendFragment> create(
      Provider<FriendFriendPresenter> friendPresenterAndVisitorsPresenterProvider,
      Provider<FollowingPresenter> followingPresenterProvider,
      Provider<FollowerPresenter> followerPresenterProvider) {
    return new MainFriendFragment_MembersInjector(
        friendPresenterAndVisitorsPresenterProvider,
        followingPresenterProvider,
        followerPresenterProvider);
  }

  @Override
  public void injectMembers(MainFriendFragment instance) {
    // A null target is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order friend, following, follower, visitors. The friend provider
    // is queried first here and again at the last step.
    instance.friendPresenter = friendPresenterAndVisitorsPresenterProvider.get();
    instance.followingPresenter = followingPresenterProvider.get();
    instance.followerPresenter = followerPresenterProvider.get();
    // This is a second get() on the friend provider. If the binding is unscoped, visitorsPresenter
    // gets a separate instance; if it is scoped, it gets the same object as friendPresenter.
    instance.visitorsPresenter = friendPresenterAndVisitorsPresenterProvider.get();
  }

  public static void injectFriendPresenter(
      MainFriendFragment instance, Provider<FriendFriendPresenter> friendPresenterProvider) {
    instance.friendPresenter = friendPresenterProvider.get();
  }

  public static void injectFollowingPresenter(
      MainFriendFragment instance, Provider<FollowingPresenter> followingPresenterProvider) {
    instance.followingPresenter = followingPresenterProvider.get();
  }

  public static void injectFollowerPresenter(
      MainFriendFragment instance, Provider<FollowerPresenter> followerPresenterProvider) {
    instance.followerPresenter = followerPresenterProvider.get();
  }

  /**
   * Takes the same FriendFriendPresenter provider type as injectFriendPresenter, matching the
   * shared provider used in injectMembers.
   */
  public static void injectVisitorsPresenter(
      MainFriendFragment instance,
      Provider<FriendFriendPresenter> visitorsPresenterProvider) {
    instance.visitorsPresenter = visitorsPresenterProvider.get();
  }
}
