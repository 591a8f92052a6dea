/*
 * Builds RabbitHolePresenter objects: get takes a value from each of the three providers, calls
 * the constructor, and passes the new object through the members injector, which calls
 * setListener. Because it keeps providers, each get asks them again. create is a static shortcut
 * for the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RabbitHolePresenter_Factory implements Factory<RabbitHolePresenter> {
  /**
   * Applied to each new presenter after construction; for this class it calls setListener.
   */
  private final MembersInjector<RabbitHolePresenter> rabbitHolePresenterMembersInjector;

  /**
   * Argument order in get must match the constructor: view, then the secrets fetch and vote use
   * cases.
   */
  private final Provider<RabbitHoleContract.View> mViewProvider;

  private final Provider<GetSecretsUseCase> getSecretsUseCaseProvider;

  private final Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider;

  public RabbitHolePresenter_Factory(
      MembersInjector<RabbitHolePresenter> rabbitHolePresenterMembersInjector,
      Provider<RabbitHoleContract.View> mViewProvider,
      Provider<GetSecretsUseCase> getSecretsUseCaseProvider,
      Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert rabbitHolePresenterMembersInjector != null;
    this.rabbitHolePresenterMembersInjector = rabbitHolePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert getSecretsUseCaseProvider != null;
    this.getSecretsUseCaseProvider = getSecretsUseCaseProvider;
    assert postSecretVotesUseCaseProvider != null;
    this.postSecretVotesUseCaseProvider = postSecretVotesUseCaseProvider;
  }

  @Override
  public RabbitHolePresenter get() {
    // The View field is set in the constructor before injectMembers runs setListener, which relies
    // on it; the injected instance is returned.
    return MembersInjectors.injectMembers(
        rabbitHolePresenterMembersInjector,
        new RabbitHolePresenter(
            mViewProvider.get(), getSecretsUseCaseProvider.get(), postSecretVotesUseCaseProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; each call returns a new factory.
   */
  public static Factory<RabbitHolePresenter> create(
      MembersInjector<RabbitHolePresenter> rabbitHolePresenterMembersInjector,
      Provider<RabbitHoleContract.View> mViewProvider,
      Provider<GetSecretsUseCase> getSecretsUseCaseProvider,
      Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider) {
    return new RabbitHolePresenter_Factory(
        rabbitHolePresenterMembersInjector,
        mViewProvider,
        getSecretsUseCaseProvider,
        postSecretVotesUseCaseProvider);
  }
}
