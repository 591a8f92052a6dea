/*
 * Fills the three @Inject presenter fields of MainDiscoverFragment from Dagger Providers through
 * the MembersInjector interface. The constructor or create stores one provider per field.
 * injectMembers then calls get() on each provider and assigns the results straight to the
 * package-private fields, which is why this class sits in the fragment's package. The static
 * inject methods each set a single field from a provider passed in by the caller.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import cn.galtalor.summer.feature.main.presentation.presenter.ActivityPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.WallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDiscoverFragment_MembersInjector implements MembersInjector<MainDiscoverFragment> {
  private final Provider<ActivityPresenter> activityPresenterProvider;
  private final Provider<WallPresenter> wallPresenterProvider;
  private final Provider<RabbitHolePresenter> rabbitHolePresenterProvider;

  public MainDiscoverFragment_MembersInjector(
      Provider<ActivityPresenter> activityPresenterProvider,
      Provider<WallPresenter> wallPresenterProvider,
      Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
    assert wallPresenterProvider != null;
    this.wallPresenterProvider = wallPresenterProvider;
    assert rabbitHolePresenterProvider != null;
    this.rabbitHolePresenterProvider = rabbitHolePresenterProvider;
  }

  public static MembersInjector<MainDiscoverFragment> create(
      Provider<ActivityPresenter> activityPresenterProvider,
      Provider<WallPresenter> wallPresenterProvider,
      Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {
    return new MainDiscoverFragment_MembersInjector(
        activityPresenterProvider, wallPresenterProvider, rabbitHolePresenterProvider);
  }

  @Override
  public void injectMembers(MainDiscoverFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() either returns a fresh presenter or a shared one; which depends on how the
    // provider's binding is scoped.
    instance.activityPresenter = activityPresenterProvider.get();
    instance.wallPresenter = wallPresenterProvider.get();
    instance.rabbitHolePresenter = rabbitHolePresenterProvider.get();
  }

  /**
   * Uses only the provider argument and ignores the stored providers, so it can set this one field
   * without building an injector.
   */
  public static void injectActivityPresenter(
      MainDiscoverFragment instance, Provider<ActivityPresenter> activityPresenterProvider) {
    instance.activityPresenter = activityPresenterProvider.get();
  }

  public static void injectWallPresenter(
      MainDiscoverFragment instance, Provider<WallPresenter> wallPresenterProvider) {
    instance.wallPresenter = wallPresenterProvider.get();
  }

  public static void injectRabbitHolePresenter(
      MainDiscoverFragment instance, Provider<RabbitHolePresenter> rabbitHolePresenterProvider) {
    instance.rabbitHolePresenter = rabbitHolePresenterProvider.get();
  }
}
