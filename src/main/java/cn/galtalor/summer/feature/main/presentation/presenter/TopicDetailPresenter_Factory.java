/*
 * Lets Dagger build TopicDetailPresenter from four providers: the view, and the use cases for
 * loading a topic, adding a vote and removing a vote. get passes the stored providers to the
 * static provideInstance. That method reads each provider once and calls the constructor with the
 * view, loading, vote-adding and vote-removing values in that order. It then runs setListener
 * through the members injector. create wraps providers into a factory, and newTopicDetailPresenter
 * constructs from ready values and leaves the view unregistered.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DeleteRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailPresenter_Factory implements Factory<TopicDetailPresenter> {
  /**
   * Providers are held instead of instances, so each get reads them again; whether repeat calls
   * share a view or use case depends on the bindings behind the providers.
   */
  private final Provider<TopicDetailContract.View> mViewProvider;

  private final Provider<GetTopicByIdUseCase> getTopicByIdUseCaseProvider;

  private final Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider;

  private final Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider;

  public TopicDetailPresenter_Factory(
      Provider<TopicDetailContract.View> mViewProvider,
      Provider<GetTopicByIdUseCase> getTopicByIdUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getTopicByIdUseCaseProvider = getTopicByIdUseCaseProvider;
    this.postRepliesVotesUseCaseProvider = postRepliesVotesUseCaseProvider;
    this.deleteRepliesVotesUseCaseProvider = deleteRepliesVotesUseCaseProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    return provideInstance(mViewProvider, getTopicByIdUseCaseProvider, postRepliesVotesUseCaseProvider, deleteRepliesVotesUseCaseProvider);
  }

  public static TopicDetailPresenter provideInstance(
      Provider<TopicDetailContract.View> mViewProvider,
      Provider<GetTopicByIdUseCase> getTopicByIdUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    TopicDetailPresenter instance =
        new TopicDetailPresenter(
            mViewProvider.get(),
            getTopicByIdUseCaseProvider.get(),
            postRepliesVotesUseCaseProvider.get(),
            deleteRepliesVotesUseCaseProvider.get());
    // This runs after the constructor because setListener calls a method on the view the
    // constructor stored; without it the view would have no presenter.
    TopicDetailPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static TopicDetailPresenter_Factory create(
      Provider<TopicDetailContract.View> mViewProvider,
      Provider<GetTopicByIdUseCase> getTopicByIdUseCaseProvider,
      Provider<PostRepliesVotesUseCase> postRepliesVotesUseCaseProvider,
      Provider<DeleteRepliesVotesUseCase> deleteRepliesVotesUseCaseProvider) {
    return new TopicDetailPresenter_Factory(mViewProvider, getTopicByIdUseCaseProvider, postRepliesVotesUseCaseProvider, deleteRepliesVotesUseCaseProvider);
  }

  /**
   * Unlike provideInstance, this does not call setListener, so a caller using it must register the
   * presenter with its view itself.
   */
  public static TopicDetailPresenter newTopicDetailPresenter(TopicDetailContract.View mView,
      GetTopicByIdUseCase getTopicByIdUseCase, PostRepliesVotesUseCase postRepliesVotesUseCase,
      DeleteRepliesVotesUseCase deleteRepliesVotesUseCase) {
    return new TopicDetailPresenter(mView, getTopicByIdUseCase, postRepliesVotesUseCase, deleteRepliesVotesUseCase);
  }
}
