/*
 * Builds a RoamNearbyPresenter on each get() call. It takes a fresh value from each of the three
 * providers and passes them to the constructor. It then runs the members injector on the new
 * presenter, so the setListener registration happens before the instance is returned. The static
 * create method only wraps the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.NearbySchoolsUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RoamNearbyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoamNearbyPresenter_Factory implements Factory<RoamNearbyPresenter> {
  private final MembersInjector<RoamNearbyPresenter> roamNearbyPresenterMembersInjector;

  private final Provider<RoamNearbyContract.View> mViewProvider;

  private final Provider<NearbySchoolsUseCase> schoolsUseCaseProvider;

  private final Provider<NearbyUseCase> nearbyUseCaseProvider;

  public RoamNearbyPresenter_Factory(
      MembersInjector<RoamNearbyPresenter> roamNearbyPresenterMembersInjector,
      Provider<RoamNearbyContract.View> mViewProvider,
      Provider<NearbySchoolsUseCase> schoolsUseCaseProvider,
      Provider<NearbyUseCase> nearbyUseCaseProvider) {
    // These null checks are Java assertions and run only when the JVM has assertions enabled;
    // otherwise a null argument fails later, at the first get().
    assert roamNearbyPresenterMembersInjector != null;
    this.roamNearbyPresenterMembersInjector = roamNearbyPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert schoolsUseCaseProvider != null;
    this.schoolsUseCaseProvider = schoolsUseCaseProvider;
    assert nearbyUseCaseProvider != null;
    this.nearbyUseCaseProvider = nearbyUseCaseProvider;
  }

  @Override
  public RoamNearbyPresenter get() {
    // Constructor arguments are evaluated in the order view, schools use case, nearby use case,
    // and member injection comes last, so the presenter is complete before setListener runs.
    return MembersInjectors.injectMembers(
        roamNearbyPresenterMembersInjector,
        new RoamNearbyPresenter(
            mViewProvider.get(), schoolsUseCaseProvider.get(), nearbyUseCaseProvider.get()));
  }

  public static Factory<RoamNearbyPresenter> create(
      MembersInjector<RoamNearbyPresenter> roamNearbyPresenterMembersInjector,
      Provider<RoamNearbyContract.View> mViewProvider,
      Provider<NearbySchoolsUseCase> schoolsUseCaseProvider,
      Provider<NearbyUseCase> nearbyUseCaseProvider) {
    return new RoamNearbyPresenter_Factory(
        roamNearbyPresenterMembersInjector,
        mViewProvider,
        schoolsUseCaseProvider,
        nearbyUseCaseProvider);
  }
}
