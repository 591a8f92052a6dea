/*
 * Fills SummerApplication's injected DispatchingAndroidInjector field from a provider when
 * injectMembers runs, so that activityInjector has a value to return.
 */
package cn.galtalor.summer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SummerApplication_MembersInjector implements MembersInjector<SummerApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider;

  public SummerApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SummerApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider) {
    return new SummerApplication_MembersInjector(mDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(SummerApplication instance) {
    // Asks the provider for a value on every call; nothing is cached here.
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
  }

  public static void injectMDispatchingAndroidInjector(
      SummerApplication instance, DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector) {
    // Writes the field directly. This works because the field is package-private and this class is
    // in the same package.
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }
}
