/*
 * Declares the injector that dagger.android uses for CommonTopicDetailActivity, drawing its
 * bindings from ActivityDetailViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ActivityDetailViewModule.class)
public interface ActivityDetailSubcomponent extends AndroidInjector<CommonTopicDetailActivity> {

    /**
     * ActivityDetailModule binds this Builder into the activity-injector map, and the activity
     * instance is its seed.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonTopicDetailActivity> {
    }

}
