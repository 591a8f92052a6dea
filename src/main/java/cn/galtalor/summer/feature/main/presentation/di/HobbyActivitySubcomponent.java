/*
 * Declares the injector for HobbyActivity, which takes its bindings from HobbyActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HobbyActivityViewModule.class)
public interface HobbyActivitySubcomponent extends AndroidInjector<HobbyActivity> {

    /**
     * HobbyActivityModule binds this Builder into the activity-injector map.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HobbyActivity> {
    }

}
