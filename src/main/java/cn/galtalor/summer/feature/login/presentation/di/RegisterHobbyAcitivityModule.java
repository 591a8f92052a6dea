/*
 * A Dagger module that declares RegisterHobbyActivitySubcomponent as a child. It binds that
 * child's Builder into the activity injector factory map under the RegisterHobbyActivity key, so
 * dagger-android can inject that activity.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.login.presentation.view.RegisterHobbyActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterHobbyActivitySubcomponent.class)
public abstract class RegisterHobbyAcitivityModule {

    @Binds
    @IntoMap
    @ActivityKey(RegisterHobbyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(RegisterHobbyActivitySubcomponent.Builder builder);
}
