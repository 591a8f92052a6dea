/*
 * Registers UserActActivitySubcomponent's builder in dagger.android's map of activity injector
 * factories, keyed by UserActActivity, so injecting that activity finds it. @Binds lets the
 * builder itself serve as the factory.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.UserActActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActActivitySubcomponent.class)
public abstract class UserActActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(UserActActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    buildActivityInjectorFactory(UserActActivitySubcomponent.Builder builder);
}
