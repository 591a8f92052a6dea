/*
 * Declares the injector for MyAnsweredActivity, whose bindings come from
 * MyAnsweredActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MyAnsweredActivityViewModule.class)
public interface MyAnsweredActivitySubcomponent extends AndroidInjector<MyAnsweredActivity> {

    /**
     * MyAnsweredActivityModule puts this Builder into the activity-injector map, and the activity
     * instance is its seed.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyAnsweredActivity> {
    }

}
