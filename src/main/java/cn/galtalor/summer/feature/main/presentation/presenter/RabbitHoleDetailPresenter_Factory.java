/*
 * Supplies RabbitHoleDetailPresenter to the dependency graph from one Provider per constructor
 * argument. get() resolves every provider, constructs the presenter, and runs setListener
 * injection before returning it, so the view already holds the presenter. create only stores
 * providers. newRabbitHoleDetailPresenter builds from plain values and leaves the view unlinked.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.common.service.secrets.GetSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.GetSecretsByIdUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RabbitHoleDetailPresenter_Factory implements Factory<RabbitHoleDetailPresenter> {
  /**
   * Providers are stored instead of values, so each get() resolves them again. Each type's binding
   * decides whether that gives fresh or shared objects.
   */
  private final Provider<RabbitHoleDetailContract.View> mViewProvider;

  private final Provider<GetSecretsByIdUseCase> getSecretsByIdUseCaseProvider;

  private final Provider<GetSecretCommentsUseCase> getSecretCommentsUseCaseProvider;

  private final Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider;

  private final Provider<PostSecretCommentsUseCase> postSecretCommentsUseCaseProvider;

  public RabbitHoleDetailPresenter_Factory(
      Provider<RabbitHoleDetailContract.View> mViewProvider,
      Provider<GetSecretsByIdUseCase> getSecretsByIdUseCaseProvider,
      Provider<GetSecretCommentsUseCase> getSecretCommentsUseCaseProvider,
      Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider,
      Provider<PostSecretCommentsUseCase> postSecretCommentsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getSecretsByIdUseCaseProvider = getSecretsByIdUseCaseProvider;
    this.getSecretCommentsUseCaseProvider = getSecretCommentsUseCaseProvider;
    this.postSecretVotesUseCaseProvider = postSecretVotesUseCaseProvider;
    this.postSecretCommentsUseCaseProvider = postSecretCommentsUseCaseProvider;
  }

  @Override
  public RabbitHoleDetailPresenter get() {
    // Routes through the static builder so construction and member injection happen in one place.
    return provideInstance(
        mViewProvider,
        getSecretsByIdUseCaseProvider,
        getSecretCommentsUseCaseProvider,
        postSecretVotesUseCaseProvider,
        postSecretCommentsUseCaseProvider);
  }

  public static RabbitHoleDetailPresenter provideInstance(
      Provider<RabbitHoleDetailContract.View> mViewProvider,
      Provider<GetSecretsByIdUseCase> getSecretsByIdUseCaseProvider,
      Provider<GetSecretCommentsUseCase> getSecretCommentsUseCaseProvider,
      Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider,
      Provider<PostSecretCommentsUseCase> postSecretCommentsUseCaseProvider) {
    // Every provider is resolved exactly once per call, in constructor-argument order.
    RabbitHoleDetailPresenter instance =
        new RabbitHoleDetailPresenter(
            mViewProvider.get(),
            getSecretsByIdUseCaseProvider.get(),
            getSecretCommentsUseCaseProvider.get(),
            postSecretVotesUseCaseProvider.get(),
            postSecretCommentsUseCaseProvider.get());
    // This must come after construction, because it calls setListener to hand the finished
    // presenter to its view.
    RabbitHoleDetailPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  /**
   * Wiring entry point that only keeps the providers; no presenter is built until get() is called.
   */
  public static RabbitHoleDetailPresenter_Factory create(
      Provider<RabbitHoleDetailContract.View> mViewProvider,
      Provider<GetSecretsByIdUseCase> getSecretsByIdUseCaseProvider,
      Provider<GetSecretCommentsUseCase> getSecretCommentsUseCaseProvider,
      Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider,
      Provider<PostSecretCommentsUseCase> postSecretCommentsUseCaseProvider) {
    return new RabbitHoleDetailPresenter_Factory(
        mViewProvider,
        getSecretsByIdUseCaseProvider,
        getSecretCommentsUseCaseProvider,
        postSecretVotesUseCaseProvider,
        postSecretCommentsUseCaseProvider);
  }

  public static RabbitHoleDetailPresenter newRabbitHoleDetailPresenter(
      RabbitHoleDetailContract.View mView,
      GetSecretsByIdUseCase getSecretsByIdUseCase,
      GetSecretCommentsUseCase getSecretCommentsUseCase,
      PostSecretVotesUseCase postSecretVotesUseCase,
      PostSecretCommentsUseCase postSecretCommentsUseCase) {
    // Plain construction with no setListener call, so the caller must connect the view to the
    // presenter.
    return new RabbitHoleDetailPresenter(
        mView,
        getSecretsByIdUseCase,
        getSecretCommentsUseCase,
        postSecretVotesUseCase,
        postSecretCommentsUseCase);
  }
}
