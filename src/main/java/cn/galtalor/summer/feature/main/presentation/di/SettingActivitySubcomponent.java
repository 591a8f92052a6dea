/*
 * Declares the injector that fills a SettingActivity's dependencies from the bindings in
 * SettingActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SettingActivityViewModule.class)
public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

    /**
     * The activity injector map calls this builder to make one injector for each activity instance
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
}
