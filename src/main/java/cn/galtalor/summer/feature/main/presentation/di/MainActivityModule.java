/*
 * A Dagger module that installs MainActivitySubcomponent and binds its Builder into the map of
 * activity injector factories under the MainActivity.class key, so dagger.android injection of
 * MainActivity goes through that subcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MainActivitySubcomponent.class})
public abstract class MainActivityModule {

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  buildActivityInjectorFactory(MainActivitySubcomponent.Builder builder);
}
