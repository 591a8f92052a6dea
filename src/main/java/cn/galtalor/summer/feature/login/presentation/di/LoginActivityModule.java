/*
 * Declares LoginActivitySubcomponent as a child of the component that includes this module and
 * adds its builder to the map of activity injector factories.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute is what lets the Builder be bound below.
 */
@dagger.Module(subcomponents = LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {

    /**
     * Registers the builder under the LoginActivity key, so injecting that activity builds
     * LoginActivitySubcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindActivityInjectorFactory(LoginActivitySubcomponent.Builder builder);
}
