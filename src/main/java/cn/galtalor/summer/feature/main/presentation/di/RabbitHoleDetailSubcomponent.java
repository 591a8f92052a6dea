/*
 * Injector for RabbitHoleDetailActivity whose bindings come from RabbitHoleDetailViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RabbitHoleDetailViewModule.class)
public interface RabbitHoleDetailSubcomponent extends AndroidInjector<RabbitHoleDetailActivity> {
    /**
     * Receives the activity through AndroidInjector.Builder, which makes it a binding inside this
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RabbitHoleDetailActivity> {
    }
}
