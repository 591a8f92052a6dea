/*
 * Builds FeedbackPresenter objects: get takes a value from each of the two providers, calls the
 * constructor with the view first and then the use case, and passes the result through the members
 * injector, which calls setListener. Because it keeps providers, each get asks them again. create
 * is a static shortcut for the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.PostFeedbacksUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FeedbackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Applied to each new presenter after construction; for this class it calls setListener.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> mViewProvider;

  private final Provider<PostFeedbacksUseCase> postFeedbacksUseCaseProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> mViewProvider,
      Provider<PostFeedbacksUseCase> postFeedbacksUseCaseProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert postFeedbacksUseCaseProvider != null;
    this.postFeedbacksUseCaseProvider = postFeedbacksUseCaseProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The View field is set in the constructor before injectMembers runs setListener, which relies
    // on it; the injected instance is what get returns.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(mViewProvider.get(), postFeedbacksUseCaseProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; each call returns a new factory.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> mViewProvider,
      Provider<PostFeedbacksUseCase> postFeedbacksUseCaseProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, mViewProvider, postFeedbacksUseCaseProvider);
  }
}
