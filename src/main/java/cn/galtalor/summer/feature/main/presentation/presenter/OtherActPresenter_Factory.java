/*
 * Builds OtherActPresenter for Dagger. get() takes a value from each of the four providers in
 * constructor order (view, load, vote, unvote), constructs the presenter and then runs the members
 * injector on it, which calls the @Inject setListener method. The providers are asked on every
 * get(), so whether the dependencies are shared or new depends on how each provider is scoped.
 * create() only wraps its five arguments in a new factory.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherActContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OtherActPresenter_Factory implements Factory<OtherActPresenter> {
  private final MembersInjector<OtherActPresenter> otherActPresenterMembersInjector;

  private final Provider<OtherActContract.View> mViewProvider;

  private final Provider<GetUserActivitiesUseCase> getUserActivitiesUseCaseProvider;

  private final Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider;

  private final Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider;

  public OtherActPresenter_Factory(
      MembersInjector<OtherActPresenter> otherActPresenterMembersInjector,
      Provider<OtherActContract.View> mViewProvider,
      Provider<GetUserActivitiesUseCase> getUserActivitiesUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider) {
    // These asserts run only when Java assertions are enabled, and they are off by default.
    // Without them a null argument is stored and fails later, inside get().
    assert otherActPresenterMembersInjector != null;
    this.otherActPresenterMembersInjector = otherActPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert getUserActivitiesUseCaseProvider != null;
    this.getUserActivitiesUseCaseProvider = getUserActivitiesUseCaseProvider;
    assert postActivitiesVotesUseCaseProvider != null;
    this.postActivitiesVotesUseCaseProvider = postActivitiesVotesUseCaseProvider;
    assert deleteActivitiesVotesUseCaseProvider != null;
    this.deleteActivitiesVotesUseCaseProvider = deleteActivitiesVotesUseCaseProvider;
  }

  @Override
  public OtherActPresenter get() {
    // MembersInjectors.injectMembers runs injectMembers on the new presenter and returns it. The
    // caller therefore receives a presenter whose setListener has already linked it to the view.
    return MembersInjectors.injectMembers(
        otherActPresenterMembersInjector,
        new OtherActPresenter(
            mViewProvider.get(),
            getUserActivitiesUseCaseProvider.get(),
            postActivitiesVotesUseCaseProvider.get(),
            deleteActivitiesVotesUseCaseProvider.get()));
  }

  public static Factory<OtherActPresenter> create(
      MembersInjector<OtherActPresenter> otherActPresenterMembersInjector,
      Provider<OtherActContract.View> mViewProvider,
      Provider<GetUserActivitiesUseCase> getUserActivitiesUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider) {
    return new OtherActPresenter_Factory(
        otherActPresenterMembersInjector,
        mViewProvider,
        getUserActivitiesUseCaseProvider,
        postActivitiesVotesUseCaseProvider,
        deleteActivitiesVotesUseCaseProvider);
  }
}
