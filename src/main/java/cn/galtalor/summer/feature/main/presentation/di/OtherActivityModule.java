/*
 * Attaches OtherActivitySubcomponent as a child of the including component. It binds the
 * subcomponent's Builder into the activity-injector map under the OtherActivity key, which lets
 * dagger.android select that injector for an OtherActivity instance.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {OtherActivitySubcomponent.class})
public abstract class OtherActivityModule {

  @Binds
  @IntoMap
  @ActivityKey(OtherActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  buildActivityInjectorFactory(OtherActivitySubcomponent.Builder builder);
}
