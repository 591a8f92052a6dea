/*
 * Injects a RabbitHoleDetailPresenter into a RabbitHoleDetailActivity. It keeps a Provider and, on
 * each injectMembers call, gets a presenter from it and writes it into the activity's
 * package-private field. This is why that field cannot be private.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHoleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RabbitHoleDetailActivity_MembersInjector
    implements MembersInjector<RabbitHoleDetailActivity> {
  private final Provider<RabbitHoleDetailPresenter> rabbitHoleDetailPresenterProvider;

  public RabbitHoleDetailActivity_MembersInjector(
      Provider<RabbitHoleDetailPresenter> rabbitHoleDetailPresenterProvider) {
    this.rabbitHoleDetailPresenterProvider = rabbitHoleDetailPresenterProvider;
  }

  public static MembersInjector<RabbitHoleDetailActivity> create(
      Provider<RabbitHoleDetailPresenter> rabbitHoleDetailPresenterProvider) {
    return new RabbitHoleDetailActivity_MembersInjector(rabbitHoleDetailPresenterProvider);
  }

  @Override
  public void injectMembers(RabbitHoleDetailActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on the
    // Provider's scope.
    injectRabbitHoleDetailPresenter(instance, rabbitHoleDetailPresenterProvider.get());
  }

  /**
   * Static so a caller holding a presenter can assign it directly, without building an injector.
   */
  public static void injectRabbitHoleDetailPresenter(RabbitHoleDetailActivity instance,
      RabbitHoleDetailPresenter rabbitHoleDetailPresenter) {
    instance.rabbitHoleDetailPresenter = rabbitHoleDetailPresenter;
  }
}
