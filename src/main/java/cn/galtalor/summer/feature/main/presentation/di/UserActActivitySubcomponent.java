/*
 * Declares the injector for UserActActivity, whose bindings come from UserActActivityViewModule
 * and which is built through an empty builder inheriting AndroidInjector.Builder.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.UserActActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {UserActActivityViewModule.class})
public interface UserActActivitySubcomponent extends AndroidInjector<UserActActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserActActivity> {

    }
}
