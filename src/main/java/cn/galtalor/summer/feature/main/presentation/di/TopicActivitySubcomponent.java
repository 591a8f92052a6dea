/*
 * Injector for TopicActivity whose bindings come from TopicActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TopicActivityViewModule.class)
public interface TopicActivitySubcomponent extends AndroidInjector<TopicActivity> {
    /**
     * Takes the activity instance through AndroidInjector.Builder before build is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopicActivity> {
    }
}
