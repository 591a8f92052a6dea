/*
 * Does FeedbackPresenter's method injection by calling setListener, which passes the presenter to
 * its View.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  public static MembersInjector<FeedbackPresenter> create() {
    return new FeedbackPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null instance fails here with a clear message instead of at the setListener call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListener();
  }
}
