/*
 * Defines the injector for TopicDetailActivity. Its bindings come from TopicDetailViewModule, so
 * the activity can receive the detail and reply views that module provides.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TopicDetailViewModule.class})
public interface TopicDetailSubcomponent extends AndroidInjector<TopicDetailActivity> {
    // Empty on purpose: AndroidInjector.Builder already supplies seedInstance and build.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopicDetailActivity> {

    }
}
