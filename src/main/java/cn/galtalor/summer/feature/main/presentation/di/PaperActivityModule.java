/*
 * Registers PaperActivitySubcomponent as a child of the including component. It binds that
 * subcomponent's Builder into the activity-injector map under the PaperActivity key, so
 * dagger.android uses it when a PaperActivity is injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PaperActivitySubcomponent.class})
public abstract class PaperActivityModule {

  @Binds
  @IntoMap
  @ActivityKey(PaperActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  buildActivityInjectorFactory(PaperActivitySubcomponent.Builder builder);
}
