/*
 * Fills RabbitHoleActivity's rabbitHolePresenter field from a Dagger Provider, so the activity
 * gets its presenter without building it. Both injectMembers and the static helper call get() once
 * per injection and assign the result straight to the field.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RabbitHoleActivity_MembersInjector implements MembersInjector<RabbitHoleActivity> {
  private final Provider<RabbitHolePresenter> rabbitHolePresenterProvider;

  public RabbitHoleActivity_MembersInjector(Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null provider is accepted here and
    // fails later with a NullPointerException on get().
    assert rabbitHolePresenterProvider != null;
    this.rabbitHolePresenterProvider = rabbitHolePresenterProvider;
  }

  public static MembersInjector<RabbitHoleActivity> create(Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {  
      return new RabbitHoleActivity_MembersInjector(rabbitHolePresenterProvider);
  }

  @Override
  public void injectMembers(RabbitHoleActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rabbitHolePresenter = rabbitHolePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so a null instance fails on the
   * field write with no message.
   */
  public static void injectRabbitHolePresenter(RabbitHoleActivity instance, Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {  
    instance.rabbitHolePresenter = rabbitHolePresenterProvider.get();
  }
}
