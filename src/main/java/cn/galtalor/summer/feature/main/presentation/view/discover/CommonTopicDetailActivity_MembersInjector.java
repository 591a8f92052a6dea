/*
 * Sets the activity's presenter field from a Dagger provider, calling the provider once per
 * injectMembers call.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.ActivityDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonTopicDetailActivity_MembersInjector implements MembersInjector<CommonTopicDetailActivity> {
  private final Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

  public CommonTopicDetailActivity_MembersInjector(Provider<ActivityDetailPresenter> activityDetailPresenterProvider) {
    this.activityDetailPresenterProvider = activityDetailPresenterProvider;
  }

  public static MembersInjector<CommonTopicDetailActivity> create(Provider<ActivityDetailPresenter> activityDetailPresenterProvider) {
    return new CommonTopicDetailActivity_MembersInjector(activityDetailPresenterProvider);
  }

  @Override
  public void injectMembers(CommonTopicDetailActivity instance) {
    injectActivityDetailPresenter(instance, activityDetailPresenterProvider.get());
  }

  /**
   * Static so the field can be assigned directly with an already-built presenter, without going
   * through the provider.
   */
  public static void injectActivityDetailPresenter(CommonTopicDetailActivity instance,
      ActivityDetailPresenter activityDetailPresenter) {
    instance.activityDetailPresenter = activityDetailPresenter;
  }
}
