package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MainMessageFragment;

import dagger.internal.Preconditions;

/**
 * The component keeps no MainMessageModel instance, because inject needs nothing from it.
 */
public final class DaggerMainMessageComponent implements MainMessageComponent {
  private DaggerMainMessageComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  public static MainMessageComponent create() {
    return new Builder().build();
  }

  /**
   * Leaves the fragment unchanged.
   */
  @Override
  public void inject(MainMessageFragment fragment) {
  }

  public static final class Builder {
    private Builder() {
    }

    public MainMessageComponent build() {
      return new DaggerMainMessageComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder mainMessageModel(MainMessageModel mainMessageModel) {
      // A null module is still rejected, even though the argument is then dropped.
      Preconditions.checkNotNull(mainMessageModel);
      return this;
    }
  }
}
