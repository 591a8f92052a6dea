/*
 * Injects a FeedbackPresenter into SettingActivity's feedbackPresenter field through a Dagger
 * Provider kept from construction. create and the constructor give the same injector, and every
 * call to injectMembers or injectFeedbackPresenter asks the provider again and overwrites the
 * field.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.main.presentation.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public SettingActivity_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {  
    // A null provider passes this line unless assertions are enabled, and then fails when get() is
    // called.
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<FeedbackPresenter> feedbackPresenterProvider) {  
      return new SettingActivity_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any presenter already in the field, so injecting twice leaves the second one in
    // place.
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }

  public static void injectFeedbackPresenter(SettingActivity instance, Provider<FeedbackPresenter> feedbackPresenterProvider) {  
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }
}
