/*
 * A Dagger subcomponent that injects RegisterActivity using RegisterActivityViewModule's views.
 * Its Builder serves as the factory that RegisterActivityModule binds.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RegisterActivityViewModule.class)
public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {
    }
}
