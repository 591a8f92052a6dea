/*
 * Injects an AnswerMeListPresenter by calling its setListener, which links it to its view. The
 * class holds no fields, so create returns an interchangeable new instance on every call.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class AnswerMeListPresenter_MembersInjector
    implements MembersInjector<AnswerMeListPresenter> {
  public AnswerMeListPresenter_MembersInjector() {}

  public static MembersInjector<AnswerMeListPresenter> create() {
    return new AnswerMeListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AnswerMeListPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(AnswerMeListPresenter instance) {
    instance.setListener();
  }
}
