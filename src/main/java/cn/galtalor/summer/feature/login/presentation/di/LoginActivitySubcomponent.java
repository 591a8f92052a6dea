/*
 * A Dagger subcomponent that injects LoginActivity with the bindings of LoginActivityViewModule.
 * Its Builder extends AndroidInjector.Builder so it can act as that activity's injector factory.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = LoginActivityViewModule.class)
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}
