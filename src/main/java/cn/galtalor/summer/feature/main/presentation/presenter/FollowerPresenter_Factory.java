/*
 * Creates FollowerPresenter instances. get asks the providers for a view and a followers use case
 * on each call, constructs the presenter, and applies setListener before returning it, so the view
 * is already bound. create only wraps the providers. newFollowerPresenter just calls the
 * constructor and performs no injection.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetFollowersUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FollowerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerPresenter_Factory implements Factory<FollowerPresenter> {
  private final Provider<FollowerContract.View> mViewProvider;

  private final Provider<GetFollowersUseCase> getFollowersUseCaseProvider;

  public FollowerPresenter_Factory(
      Provider<FollowerContract.View> mViewProvider,
      Provider<GetFollowersUseCase> getFollowersUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getFollowersUseCaseProvider = getFollowersUseCaseProvider;
  }

  @Override
  public FollowerPresenter get() {
    return provideInstance(mViewProvider, getFollowersUseCaseProvider);
  }

  public static FollowerPresenter provideInstance(
      Provider<FollowerContract.View> mViewProvider,
      Provider<GetFollowersUseCase> getFollowersUseCaseProvider) {
    FollowerPresenter instance =
        new FollowerPresenter(mViewProvider.get(), getFollowersUseCaseProvider.get());
    // Done after construction because setListener hands the finished instance to the view.
    FollowerPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static FollowerPresenter_Factory create(
      Provider<FollowerContract.View> mViewProvider,
      Provider<GetFollowersUseCase> getFollowersUseCaseProvider) {
    return new FollowerPresenter_Factory(mViewProvider, getFollowersUseCaseProvider);
  }

  /**
   * The presenter returned here has not called setListener; the caller must bind it to the view.
   */
  public static FollowerPresenter newFollowerPresenter(
      FollowerContract.View mView, GetFollowersUseCase getFollowersUseCase) {
    return new FollowerPresenter(mView, getFollowersUseCase);
  }
}
