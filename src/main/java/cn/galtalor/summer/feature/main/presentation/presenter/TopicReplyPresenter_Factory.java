/*
 * Builds TopicReplyPresenter instances for the Dagger graph from five providers, one for the view
 * and one for each use case. get() delegates to provideInstance, which pulls one value from each
 * provider, runs the constructor, and then runs the setListener member injection so the presenter
 * is registered with its view before anyone receives it. create wraps a set of providers in a new
 * factory. newTopicReplyPresenter calls the constructor directly and skips member injection.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DeleteRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetRepliesUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicReplyPresenter_Factory implements Factory<TopicReplyPresenter> {
  /**
   * Providers are held instead of their values, so each get() call asks them again and builds a
   * new presenter.
   */
  private final Provider<TopicReplyContract.View> mViewProvider;

  private final Provider<GetRepliesUseCase> getRepliesUseCaseProvider;

  private final Provider<PostRepliesCommentsUseCase> postRepliesCommentsUseCaseProvider;

  private final Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider;

  private final Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider;

  public TopicReplyPresenter_Factory(
      Provider<TopicReplyContract.View> mViewProvider,
      Provider<GetRepliesUseCase> getRepliesUseCaseProvider,
      Provider<PostRepliesCommentsUseCase> postRepliesCommentsUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getRepliesUseCaseProvider = getRepliesUseCaseProvider;
    this.postRepliesCommentsUseCaseProvider = postRepliesCommentsUseCaseProvider;
    this.postRepliesVotesUseCaseProvider = postRepliesVotesUseCaseProvider;
    this.deleteRepliesVotesUseCaseProvider = deleteRepliesVotesUseCaseProvider;
  }

  @Override
  public TopicReplyPresenter get() {
    return provideInstance(
        mViewProvider,
        getRepliesUseCaseProvider,
        postRepliesCommentsUseCaseProvider,
        postRepliesVotesUseCaseProvider,
        deleteRepliesVotesUseCaseProvider);
  }

  /**
   * The order is required: construction first, then injectSetListener, because setListener calls
   * mView.setPresenter and mView is only assigned inside the constructor.
   */
  public static TopicReplyPresenter provideInstance(
      Provider<TopicReplyContract.View> mViewProvider,
      Provider<GetRepliesUseCase> getRepliesUseCaseProvider,
      Provider<PostRepliesCommentsUseCase> postRepliesCommentsUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    TopicReplyPresenter instance =
        new TopicReplyPresenter(
            mViewProvider.get(),
            getRepliesUseCaseProvider.get(),
            postRepliesCommentsUseCaseProvider.get(),
            postRepliesVotesUseCaseProvider.get(),
            deleteRepliesVotesUseCaseProvider.get());
    TopicReplyPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static TopicReplyPresenter_Factory create(
      Provider<TopicReplyContract.View> mViewProvider,
      Provider<GetRepliesUseCase> getRepliesUseCaseProvider,
      Provider<PostRepliesCommentsUseCase> postRepliesCommentsUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    return new TopicReplyPresenter_Factory(
        mViewProvider,
        getRepliesUseCaseProvider,
        postRepliesCommentsUseCaseProvider,
        postRepliesVotesUseCaseProvider,
        deleteRepliesVotesUseCaseProvider);
  }

  /**
   * Unlike provideInstance, this does not call injectSetListener, so a presenter made here is not
   * yet registered with its view.
   */
  public static TopicReplyPresenter newTopicReplyPresenter(
      TopicReplyContract.View view,
      GetRepliesUseCase getRepliesUseCase,
      PostRepliesCommentsUseCase postRepliesCommentsUseCase,
      PostRepliesVotesUseCase postRepliesVotesUseCase,
      DeleteRepliesVotesUseCase deleteRepliesVotesUseCase) {
    return new TopicReplyPresenter(view, getRepliesUseCase, postRepliesCommentsUseCase, postRepliesVotesUseCase, deleteRepliesVotesUseCase);
  }
}
