/*
 * Injection factory that builds ActivityDetailPresenter instances from six providers. get()
 * delegates to provideInstance, which pulls one value from each provider and calls the
 * constructor. It then runs setListener through the members injector, so the new presenter is
 * linked to its view. create wraps a set of providers in a new factory, while
 * newActivityDetailPresenter calls the constructor directly with ready values and skips the
 * setListener step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ActivityDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() asks them again; whether the same objects come
 * back depends on how each provider is scoped.
 */
public final class ActivityDetailPresenter_Factory implements Factory<ActivityDetailPresenter> {
  private final Provider<ActivityDetailContract.View> mViewProvider;

  private final Provider<GetActivitiesByIdUseCase> getActivitiesByIdUseCaseProvider;

  private final Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider;

  private final Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider;

  private final Provider<PostActivitiesCommentsUseCase>
      postActivitiesCommentsUseCaseProvider;

  private final Provider<PostActivitiesReportsUseCase> postActivitiesReportsUseCaseProvider;

  public ActivityDetailPresenter_Factory(
      Provider<ActivityDetailContract.View> mViewProvider,
      Provider<GetActivitiesByIdUseCase> getActivitiesByIdUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider,
      Provider<PostActivitiesCommentsUseCase> postActivitiesCommentsUseCaseProvider,
      Provider<PostActivitiesReportsUseCase> postActivitiesReportsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getActivitiesByIdUseCaseProvider = getActivitiesByIdUseCaseProvider;
    this.postActivitiesVotesUseCaseProvider = postActivitiesVotesUseCaseProvider;
    this.deleteActivitiesVotesUseCaseProvider = deleteActivitiesVotesUseCaseProvider;
    this.postActivitiesCommentsUseCaseProvider = postActivitiesCommentsUseCaseProvider;
    this.postActivitiesReportsUseCaseProvider = postActivitiesReportsUseCaseProvider;
  }

  /**
   * Every call builds a new presenter; nothing here caches the result.
   */
  @Override
  public ActivityDetailPresenter get() {
    return provideInstance(
        mViewProvider,
        getActivitiesByIdUseCaseProvider,
        postActivitiesVotesUseCaseProvider,
        deleteActivitiesVotesUseCaseProvider,
        postActivitiesCommentsUseCaseProvider,
        postActivitiesReportsUseCaseProvider);
  }

  /**
   * Reads each provider once, in the order of the constructor's parameters. The constructor has to
   * finish before injectSetListener runs, because that call hands the finished instance to the
   * view; without that call the view would get no presenter from this path.
   */
  public static ActivityDetailPresenter provideInstance(
      Provider<ActivityDetailContract.View> mViewProvider,
      Provider<GetActivitiesByIdUseCase> getActivitiesByIdUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider,
      Provider<PostActivitiesCommentsUseCase> postActivitiesCommentsUseCaseProvider,
      Provider<PostActivitiesReportsUseCase> postActivitiesReportsUseCaseProvider) {
    ActivityDetailPresenter instance =
        new ActivityDetailPresenter(
            mViewProvider.get(),
            getActivitiesByIdUseCaseProvider.get(),
            postActivitiesVotesUseCaseProvider.get(),
            deleteActivitiesVotesUseCaseProvider.get(),
            postActivitiesCommentsUseCaseProvider.get(),
            postActivitiesReportsUseCaseProvider.get());
    ActivityDetailPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  /**
   * Stores the providers in a new factory; no presenter is built until get() is called.
   */
  public static ActivityDetailPresenter_Factory create(
      Provider<ActivityDetailContract.View> mViewProvider,
      Provider<GetActivitiesByIdUseCase> getActivitiesByIdUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider,
      Provider<PostActivitiesCommentsUseCase> postActivitiesCommentsUseCaseProvider,
      Provider<PostActivitiesReportsUseCase> postActivitiesReportsUseCaseProvider) {
    return new ActivityDetailPresenter_Factory(
        mViewProvider,
        getActivitiesByIdUseCaseProvider,
        postActivitiesVotesUseCaseProvider,
        deleteActivitiesVotesUseCaseProvider,
        postActivitiesCommentsUseCaseProvider,
        postActivitiesReportsUseCaseProvider);
  }

  /**
   * Builds the presenter from plain values and skips injectSetListener, so a caller using this
   * method must call setListener itself if the view needs the presenter.
   */
  public static ActivityDetailPresenter newActivityDetailPresenter(
      ActivityDetailContract.View mView,
      GetActivitiesByIdUseCase getActivitiesByIdUseCase,
      PostActivitiesVotesUseCase postActivitiesVotesUseCase,
      DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase,
      PostActivitiesCommentsUseCase postActivitiesCommentsUseCase,
      PostActivitiesReportsUseCase postActivitiesReportsUseCase) {
    return new ActivityDetailPresenter(
        mView,
        getActivitiesByIdUseCase,
        postActivitiesVotesUseCase,
        deleteActivitiesVotesUseCase,
        postActivitiesCommentsUseCase,
        postActivitiesReportsUseCase);
  }
}
