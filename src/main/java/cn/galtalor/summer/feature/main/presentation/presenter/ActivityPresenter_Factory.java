/*
 * Builds ActivityPresenter objects for Dagger. Each get takes a value from each of the four
 * providers, calls the constructor, and then runs the members injector on the new object, which
 * calls setListener. The factory keeps providers, not values, so every get asks them again. create
 * is a static shortcut for the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
  /**
   * Applied to each new presenter after construction; for this class it calls setListener.
   */
  private final MembersInjector<ActivityPresenter> activityPresenterMembersInjector;

  /**
   * Argument order in get must match the constructor: view, then the fetch, vote and unvote use
   * cases.
   */
  private final Provider<ActivityContract.View> mViewProvider;

  private final Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider;

  private final Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider;

  private final Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider;

  public ActivityPresenter_Factory(
      MembersInjector<ActivityPresenter> activityPresenterMembersInjector,
      Provider<ActivityContract.View> mViewProvider,
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert activityPresenterMembersInjector != null;
    this.activityPresenterMembersInjector = activityPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert getActivitiesUseCaseProvider != null;
    this.getActivitiesUseCaseProvider = getActivitiesUseCaseProvider;
    assert postActivitiesVotesUseCaseProvider != null;
    this.postActivitiesVotesUseCaseProvider = postActivitiesVotesUseCaseProvider;
    assert deleteActivitiesVotesUseCaseProvider != null;
    this.deleteActivitiesVotesUseCaseProvider = deleteActivitiesVotesUseCaseProvider;
  }

  @Override
  public ActivityPresenter get() {
    // The constructor runs first and member injection second, so setListener sees a presenter
    // whose View field is already set; injectMembers hands back the instance it injected.
    return MembersInjectors.injectMembers(
        activityPresenterMembersInjector,
        new ActivityPresenter(
            mViewProvider.get(),
            getActivitiesUseCaseProvider.get(),
            postActivitiesVotesUseCaseProvider.get(),
            deleteActivitiesVotesUseCaseProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor in the same order and returns a new factory on
   * each call.
   */
  public static Factory<ActivityPresenter> create(
      MembersInjector<ActivityPresenter> activityPresenterMembersInjector,
      Provider<ActivityContract.View> mViewProvider,
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider,
      Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider) {
    return new ActivityPresenter_Factory(
        activityPresenterMembersInjector,
        mViewProvider,
        getActivitiesUseCaseProvider,
        postActivitiesVotesUseCaseProvider,
        deleteActivitiesVotesUseCaseProvider);
  }
}
