/*
 * Dagger MembersInjector that fills PublishActivity's @Inject presenter field from a Provider,
 * either through injectMembers or through the static injectPublishPresenter.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<PublishPresenter> publishPresenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishPresenter> publishPresenterProvider) {
    this.publishPresenterProvider = publishPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishPresenter> publishPresenterProvider) {
    return new PublishActivity_MembersInjector(publishPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider's
    // binding scope.
    injectPublishPresenter(instance, publishPresenterProvider.get());
  }

  public static void injectPublishPresenter(PublishActivity instance,
      PublishPresenter publishPresenter) {
    // Writes the package-private field directly, which requires this class to share
    // PublishActivity's package.
    instance.publishPresenter = publishPresenter;
  }
}
