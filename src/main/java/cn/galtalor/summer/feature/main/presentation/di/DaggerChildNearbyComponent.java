/*
 * Implements ChildNearbyComponent without any bindings. Both builder().build() and create return a
 * new component, and inject sets nothing on the fragment it receives.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.nearby.ChildNearbyFragment;

public final class DaggerChildNearbyComponent implements ChildNearbyComponent {
  private DaggerChildNearbyComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  public static ChildNearbyComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(ChildNearbyFragment fragment) {
  }

  /**
   * The Builder takes no modules, so calling build is its only step.
   */
  public static final class Builder {
    private Builder() {
    }

    public ChildNearbyComponent build() {
      return new DaggerChildNearbyComponent(this);
    }
  }
}
