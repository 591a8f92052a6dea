/*
 * Supplies PublishPresenter instances on demand from six providers: one for the view and five for
 * the use cases the presenter works with. get() forwards the stored providers to provideInstance.
 * provideInstance pulls one value from each provider, constructs the presenter, and then runs
 * setListener through PublishPresenter_MembersInjector before returning it. create builds the
 * factory itself, while newPublishPresenter constructs from values already in hand and skips the
 * setListener step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.common.service.secrets.PostSecretsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicUseCase;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.PublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  /**
   * Each provider is kept unresolved here, so its value is fetched only when get() runs, once per
   * call.
   */
  private final Provider<PublishContract.View> mViewProvider;

  private final Provider<PostActivitiesUseCase> postActivitiesUseCaseProvider;

  private final Provider<UploadInfoUseCase> uploadInfoUseCaseProvider;

  private final Provider<PostSecretsUseCase> postSecretsUseCaseProvider;

  private final Provider<PostInterestTopicUseCase> postInterestTopicUseCaseProvider;

  private final Provider<PostReportsUseCase> postReportsUseCaseProvider;

  /**
   * Only stores the providers; no provider's get() is called until this factory's own get() runs.
   */
  public PublishPresenter_Factory(
      Provider<PublishContract.View> mViewProvider,
      Provider<PostActivitiesUseCase> postActivitiesUseCaseProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostSecretsUseCase> postSecretsUseCaseProvider,
      Provider<PostInterestTopicUseCase> postInterestTopicUseCaseProvider,
      Provider<PostReportsUseCase> postReportsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.postActivitiesUseCaseProvider = postActivitiesUseCaseProvider;
    this.uploadInfoUseCaseProvider = uploadInfoUseCaseProvider;
    this.postSecretsUseCaseProvider = postSecretsUseCaseProvider;
    this.postInterestTopicUseCaseProvider = postInterestTopicUseCaseProvider;
    this.postReportsUseCaseProvider = postReportsUseCaseProvider;
  }

  @Override
  public PublishPresenter get() {
    // Each call builds a new presenter; this factory never caches one between calls.
    return provideInstance(mViewProvider, postActivitiesUseCaseProvider, uploadInfoUseCaseProvider, postSecretsUseCaseProvider, postInterestTopicUseCaseProvider, postReportsUseCaseProvider);
  }

  public static PublishPresenter provideInstance(
      Provider<PublishContract.View> mViewProvider,
      Provider<PostActivitiesUseCase> postActivitiesUseCaseProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostSecretsUseCase> postSecretsUseCaseProvider,
      Provider<PostInterestTopicUseCase> postInterestTopicUseCaseProvider,
      Provider<PostReportsUseCase> postReportsUseCaseProvider) {
    // Provider values are requested one per provider in the constructor's parameter order, so the
    // six arguments must line up with PublishPresenter's constructor.
    PublishPresenter instance = new PublishPresenter(mViewProvider.get(), postActivitiesUseCaseProvider.get(), uploadInfoUseCaseProvider.get(), postSecretsUseCaseProvider.get(), postInterestTopicUseCaseProvider.get(), postReportsUseCaseProvider.get());
    // Calls the presenter's setListener once construction is complete, so the instance is set up
    // that way before it reaches the caller.
    PublishPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static PublishPresenter_Factory create(
      Provider<PublishContract.View> mViewProvider,
      Provider<PostActivitiesUseCase> postActivitiesUseCaseProvider,
      Provider<UploadInfoUseCase> uploadInfoUseCaseProvider,
      Provider<PostSecretsUseCase> postSecretsUseCaseProvider,
      Provider<PostInterestTopicUseCase> postInterestTopicUseCaseProvider,
      Provider<PostReportsUseCase> postReportsUseCaseProvider) {
    return new PublishPresenter_Factory(mViewProvider, postActivitiesUseCaseProvider, uploadInfoUseCaseProvider, postSecretsUseCaseProvider, postInterestTopicUseCaseProvider, postReportsUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers and does not call setListener, so a presenter built
   * here has not gone through that step.
   */
  public static PublishPresenter newPublishPresenter(PublishContract.View view, PostActivitiesUseCase pauc, UploadInfoUseCase uiuc, PostSecretsUseCase psuc, PostInterestTopicUseCase pituc, PostReportsUseCase pruc) {
    return new PublishPresenter(view, pauc, uiuc, psuc, pituc, pruc);
  }
}
