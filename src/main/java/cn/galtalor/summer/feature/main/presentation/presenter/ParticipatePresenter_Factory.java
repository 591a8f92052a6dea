/*
 * Builds ParticipatePresenter instances from three providers: the view, the upload-info use case
 * and the topic-replies use case. get delegates to the static provideInstance. provideInstance
 * pulls one value from each provider, runs the constructor, and then calls setListener through the
 * members injector so the presenter goes through its setListener step. create wraps a set of
 * providers in a new factory. newParticipatePresenter only runs the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.main.domain.PostTopicRepliesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ParticipateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipatePresenter_Factory implements Factory<ParticipatePresenter> {
  private final Provider<ParticipateContract.View> mViewProvider;

  private final Provider<UploadInfoUseCase> uploadInfoUseCaseProvider;

  private final Provider<PostTopicRepliesUseCase> postTopicRepliesUseCaseProvider;

  public ParticipatePresenter_Factory(
      Provider<ParticipateContract.View> mViewProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostTopicRepliesUseCase> postTopicRepliesUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.uploadInfoUseCaseProvider = uploadInfoUseCaseProvider;
    this.postTopicRepliesUseCaseProvider = postTopicRepliesUseCaseProvider;
  }

  @Override
  public ParticipatePresenter get() {
    return provideInstance(
        mViewProvider, uploadInfoUseCaseProvider, postTopicRepliesUseCaseProvider);
  }

  public static ParticipatePresenter provideInstance(
      Provider<ParticipateContract.View> mViewProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostTopicRepliesUseCase> postTopicRepliesUseCaseProvider) {
    ParticipatePresenter presenter =
        new ParticipatePresenter(
            mViewProvider.get(),
            uploadInfoUseCaseProvider.get(),
            postTopicRepliesUseCaseProvider.get());
    // Runs the presenter's setListener right after construction and before the instance is
    // returned, so callers never get a presenter that skipped that step.
    ParticipatePresenter_MembersInjector.injectSetListener(presenter);
    return presenter;
  }

  public static ParticipatePresenter_Factory create(
      Provider<ParticipateContract.View> mViewProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostTopicRepliesUseCase> postTopicRepliesUseCaseProvider) {
    return new ParticipatePresenter_Factory(
        mViewProvider, uploadInfoUseCaseProvider, postTopicRepliesUseCaseProvider);
  }

  /**
   * Plain constructor call for callers that already hold the dependencies; unlike provideInstance,
   * it does not run setListener.
   */
  public static ParticipatePresenter newParticipatePresenter(
      ParticipateContract.View mView,
      UploadInfoUseCase uploadInfoUseCase,
      PostTopicRepliesUseCase postTopicRepliesUseCase) {
    return new ParticipatePresenter(mView, uploadInfoUseCase, postTopicRepliesUseCase);
  }
}
