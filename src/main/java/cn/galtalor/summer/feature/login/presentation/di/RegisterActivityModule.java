/*
 * A Dagger module that declares RegisterActivitySubcomponent as its child. It binds that child's
 * Builder into the map of activity injector factories, keyed by RegisterActivity, so
 * dagger-android can find the injector for that activity.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterActivitySubcomponent.class)
public abstract class RegisterActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindActivityInjectorFactory(RegisterActivitySubcomponent.Builder builder);
}
