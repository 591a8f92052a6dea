/*
 * Defines the injector for TopicReplyActivity. All of its bindings come from
 * TopicReplyActivityViewModule, which supplies the reply view.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TopicReplyActivityViewModule.class})
public interface TopicReplyActivitySubcomponent extends AndroidInjector<TopicReplyActivity> {
    // Left empty: AndroidInjector.Builder already provides seedInstance and build.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopicReplyActivity> {

    }
}
