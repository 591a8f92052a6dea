/*
 * Dagger member injector for ParticipateActivity. injectMembers takes a presenter from the
 * provider and writes it into the activity's participatePresenter field.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.ParticipatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateActivity_MembersInjector implements MembersInjector<ParticipateActivity> {
    private final Provider<ParticipatePresenter> participatePresenterProvider;

    public ParticipateActivity_MembersInjector(Provider<ParticipatePresenter> participatePresenterProvider) {
        this.participatePresenterProvider = participatePresenterProvider;
    }

    public static MembersInjector<ParticipateActivity> create(Provider<ParticipatePresenter> participatePresenterProvider) {
        return new ParticipateActivity_MembersInjector(participatePresenterProvider);
    }

    @Override
    public void injectMembers(ParticipateActivity instance) {
        // Calls the provider on each injection; whether this yields a new or a shared presenter
        // depends on how its binding is scoped.
        injectParticipatePresenter(instance, participatePresenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned without an injector instance.
     */
    public static void injectParticipatePresenter(ParticipateActivity instance, ParticipatePresenter participatePresenter) {
        instance.participatePresenter = participatePresenter;
    }

}
