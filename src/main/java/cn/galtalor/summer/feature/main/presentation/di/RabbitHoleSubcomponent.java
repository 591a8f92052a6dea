/*
 * Declares the injector that fills a RabbitHoleActivity's dependencies from the bindings in
 * RabbitHoleViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RabbitHoleViewModule.class)
public interface RabbitHoleSubcomponent extends AndroidInjector<RabbitHoleActivity> {

    /**
     * The activity injector map calls this builder to make one injector for each activity instance
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RabbitHoleActivity> {}
}
