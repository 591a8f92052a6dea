/*
 * Implements MainNearbyComponent by building a MainNearbyFragment's dependencies by hand on each
 * inject call. It first builds a ChildNearbyPresenter from a new ChildNearbyFragment view and a
 * NearbyUseCase over a new NearbyRepo. It then runs the presenter's method injection. Finally it
 * sets that presenter, and a ProvinceUseCase over a new ProvinceRepo, on the fragment. The
 * component keeps no fields, so nothing is shared between inject calls.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.login.data.ProvinceRepo;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.presenter.ChildNearbyPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.ChildNearbyPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ChildNearbyPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MainNearbyFragment;
import cn.galtalor.summer.feature.main.presentation.view.MainNearbyFragment_MembersInjector;

public final class DaggerMainNearbyComponent implements MainNearbyComponent {
  private DaggerMainNearbyComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  public static MainNearbyComponent create() {
    return new Builder().build();
  }

  /**
   * This binding has no scope, so every call creates a new NearbyRepo and a new use case around
   * it.
   */
  private NearbyUseCase getNearbyUseCase() {
    return new NearbyUseCase(new NearbyRepo());
  }

  /**
   * Constructor injection runs first and then injectChildNearbyPresenter calls injectSetListener,
   * so the presenter is fully built before its listener method runs.
   */
  private ChildNearbyPresenter getChildNearbyPresenter() {
    return injectChildNearbyPresenter(ChildNearbyPresenter_Factory.newChildNearbyPresenter(MainNearbyFragmentModule_ProvideChildNearbyContractViewFactory.proxyProvideChildNearbyContractView(), getNearbyUseCase()));
  }

  private ProvinceUseCase getProvinceUseCase() {
    return new ProvinceUseCase(new ProvinceRepo());
  }

  @Override
  public void inject(MainNearbyFragment fragment) {
    injectMainNearbyFragment(fragment);
  }

  private ChildNearbyPresenter injectChildNearbyPresenter(ChildNearbyPresenter instance) {
    ChildNearbyPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  /**
   * The presenter is set before the province use case, and every inject call replaces both fields
   * with new objects.
   */
  private MainNearbyFragment injectMainNearbyFragment(MainNearbyFragment instance) {
    MainNearbyFragment_MembersInjector.injectMChildNearbyPresenter(instance, getChildNearbyPresenter());
    MainNearbyFragment_MembersInjector.injectProvinceUseCase(instance, getProvinceUseCase());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    public MainNearbyComponent build() {
      return new DaggerMainNearbyComponent(this);
    }
  }
}
