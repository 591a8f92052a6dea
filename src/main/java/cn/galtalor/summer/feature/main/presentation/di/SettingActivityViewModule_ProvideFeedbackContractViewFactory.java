/*
 * Serves the feedback View binding as a Dagger Factory. get calls the module's static provider
 * method and rejects a null result, while the proxy calls the same method with no check. One
 * shared, stateless instance is returned by every create call.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingActivityViewModule_ProvideFeedbackContractViewFactory
    implements Factory<FeedbackContract.View> {
  /**
   * A single instance is enough because the factory holds no fields.
   */
  private static final SettingActivityViewModule_ProvideFeedbackContractViewFactory INSTANCE =
      new SettingActivityViewModule_ProvideFeedbackContractViewFactory();

  @Override
  public FeedbackContract.View get() {
    // If the provider method returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        SettingActivityViewModule.provideFeedbackContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link SettingActivityViewModule#provideFeedbackContractView()}. */
  public static FeedbackContract.View proxyProvideFeedbackContractView() {
    // Unlike get, this returns the provider method's result unchecked, null included.
    return SettingActivityViewModule.provideFeedbackContractView();
  }
}
