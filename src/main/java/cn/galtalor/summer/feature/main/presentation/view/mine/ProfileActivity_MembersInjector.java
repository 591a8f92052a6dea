/*
 * Injects ProfileActivity's profilePresenter field from a Provider. create or the constructor
 * keeps the provider, and injectMembers fetches a presenter on each call and assigns it through
 * the static injectProfilePresenter, which can also set a presenter directly.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.main.presentation.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {

    private final Provider<ProfilePresenter> profilePresenterProvider;

    public ProfileActivity_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
    }

    public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter> profilePresenterProvider) {
        return new ProfileActivity_MembersInjector(profilePresenterProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // get() runs on every injection, so whether activities share a presenter depends on the
        // provider's scope.
        injectProfilePresenter(instance, profilePresenterProvider.get());
    }

    public static void injectProfilePresenter(ProfileActivity instance, ProfilePresenter profilePresenter) {
        instance.profilePresenter = profilePresenter;
    }
}
