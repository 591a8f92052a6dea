/*
 * Creates ChildNearbyPresenter instances from two providers. get pulls a fresh view and a fresh
 * use case from the providers on each call, builds the presenter, and runs its setListener
 * injection before returning it, so the view is already bound. create only wraps the providers.
 * newChildNearbyPresenter builds a presenter with no injection step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ChildNearbyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildNearbyPresenter_Factory implements Factory<ChildNearbyPresenter> {
  private final Provider<ChildNearbyContract.View> mViewProvider;

  private final Provider<NearbyUseCase> mNearbyUseCaseProvider;

  public ChildNearbyPresenter_Factory(
      Provider<ChildNearbyContract.View> mViewProvider,
      Provider<NearbyUseCase> mNearbyUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.mNearbyUseCaseProvider = mNearbyUseCaseProvider;
  }

  @Override
  public ChildNearbyPresenter get() {
    return provideInstance(mViewProvider, mNearbyUseCaseProvider);
  }

  public static ChildNearbyPresenter provideInstance(
      Provider<ChildNearbyContract.View> mViewProvider,
      Provider<NearbyUseCase> mNearbyUseCaseProvider) {
    ChildNearbyPresenter instance =
        new ChildNearbyPresenter(mViewProvider.get(), mNearbyUseCaseProvider.get());
    // Runs the presenter's setListener; without it the view would never receive this presenter.
    ChildNearbyPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static ChildNearbyPresenter_Factory create(
      Provider<ChildNearbyContract.View> mViewProvider,
      Provider<NearbyUseCase> mNearbyUseCaseProvider) {
    return new ChildNearbyPresenter_Factory(mViewProvider, mNearbyUseCaseProvider);
  }

  /**
   * Skips setListener, so a presenter built here is not yet registered with its view and the
   * caller must do that.
   */
  public static ChildNearbyPresenter newChildNearbyPresenter(
      ChildNearbyContract.View mView, NearbyUseCase mNearbyUseCase) {
    return new ChildNearbyPresenter(mView, mNearbyUseCase);
  }
}
