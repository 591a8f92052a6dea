/*
 * Runs the member-injection step for ParticipatePresenter, which is only a call to its setListener
 * method; injectMembers and the static injectSetListener do the same thing.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class ParticipatePresenter_MembersInjector
    implements MembersInjector<ParticipatePresenter> {
  @Override
  public void injectMembers(ParticipatePresenter instance) {
    injectSetListener(instance);
  }

  public static MembersInjector<ParticipatePresenter> create() {
    return new ParticipatePresenter_MembersInjector();
  }

  public static void injectSetListener(ParticipatePresenter instance) {
    instance.setListener();
  }
}
