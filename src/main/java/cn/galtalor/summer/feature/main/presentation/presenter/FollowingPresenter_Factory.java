/*
 * Creates FollowingPresenter instances. get obtains a fresh view and followings use case from the
 * providers on every call, constructs the presenter, and runs its setListener injection before
 * returning it. create only wraps the providers. newFollowingPresenter constructs only, so a
 * presenter made that way is not registered with its view until setListener is called.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetFollowingsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FollowingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingPresenter_Factory implements Factory<FollowingPresenter> {
  private final Provider<FollowingContract.View> mViewProvider;

  private final Provider<GetFollowingsUseCase> getFollowingsUseCaseProvider;

  public FollowingPresenter_Factory(
      Provider<FollowingContract.View> mViewProvider,
      Provider<GetFollowingsUseCase> getFollowingsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getFollowingsUseCaseProvider = getFollowingsUseCaseProvider;
  }

  @Override
  public FollowingPresenter get() {
    return provideInstance(mViewProvider, getFollowingsUseCaseProvider);
  }

  public static FollowingPresenter provideInstance(
      Provider<FollowingContract.View> mViewProvider,
      Provider<GetFollowingsUseCase> getFollowingsUseCaseProvider) {
    FollowingPresenter instance =
        new FollowingPresenter(mViewProvider.get(), getFollowingsUseCaseProvider.get());
    // Needs the constructed instance, since setListener passes it to the view.
    FollowingPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static FollowingPresenter_Factory create(
      Provider<FollowingContract.View> mViewProvider,
      Provider<GetFollowingsUseCase> getFollowingsUseCaseProvider) {
    return new FollowingPresenter_Factory(mViewProvider, getFollowingsUseCaseProvider);
  }

  /**
   * Bypasses injection; the caller is responsible for calling setListener.
   */
  public static FollowingPresenter newFollowingPresenter(
      FollowingContract.View mView, GetFollowingsUseCase getFollowingsUseCase) {
    return new FollowingPresenter(mView, getFollowingsUseCase);
  }
}
