package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetBoardUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.WallContract;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a WallPresenter on each get() call. It takes a fresh value from each of the four
 * providers and passes them to the constructor. The new presenter then goes through the members
 * injector, which calls setListener, before it is returned. The static create method forwards its
 * arguments to the constructor.
 */
public final class WallPresenter_Factory implements Factory<WallPresenter> {
  /**
   * Runs on every new instance after construction; it is what connects the view to the presenter.
   */
  private final MembersInjector<WallPresenter> wallPresenterMembersInjector;

  private final Provider<WallContract.View> mViewProvider;

  private final Provider<GetTopicsUseCase> getTopicsUseCaseProvider;

  private final Provider<GetBoardUseCase> getBoardUseCaseProvider;

  private final Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider;

  public WallPresenter_Factory(
      MembersInjector<WallPresenter> wallPresenterMembersInjector,
      Provider<WallContract.View> mViewProvider,
      Provider<GetTopicsUseCase> getTopicsUseCaseProvider,
      Provider<GetBoardUseCase> getBoardUseCaseProvider,
      Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider) {
    // The null checks are Java assertions, so they run only with assertions enabled; without them
    // a null argument fails only at the first get().
    assert wallPresenterMembersInjector != null;
    this.wallPresenterMembersInjector = wallPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert getTopicsUseCaseProvider != null;
    this.getTopicsUseCaseProvider = getTopicsUseCaseProvider;
    assert getBoardUseCaseProvider != null;
    this.getBoardUseCaseProvider = getBoardUseCaseProvider;
    assert postQuestionVotesUseCaseProvider != null;
    this.postQuestionVotesUseCaseProvider = postQuestionVotesUseCaseProvider;
  }

  @Override
  public WallPresenter get() {
    // The presenter is fully constructed before member injection, so setListener sees a presenter
    // whose use cases are already set.
    return MembersInjectors.injectMembers(
        wallPresenterMembersInjector,
        new WallPresenter(
            mViewProvider.get(),
            getTopicsUseCaseProvider.get(),
            getBoardUseCaseProvider.get(),
            postQuestionVotesUseCaseProvider.get()));
  }

  public static Factory<WallPresenter> create(
      MembersInjector<WallPresenter> wallPresenterMembersInjector,
      Provider<WallContract.View> mViewProvider,
      Provider<GetTopicsUseCase> getTopicsUseCaseProvider,
      Provider<GetBoardUseCase> getBoardUseCaseProvider,
      Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider) {
    return new WallPresenter_Factory(
        wallPresenterMembersInjector,
        mViewProvider,
        getTopicsUseCaseProvider,
        getBoardUseCaseProvider,
        postQuestionVotesUseCaseProvider);
  }
}
