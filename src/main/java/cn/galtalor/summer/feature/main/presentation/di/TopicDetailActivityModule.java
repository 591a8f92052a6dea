/*
 * Registers the injector for TopicDetailActivity. The subcomponent's builder is bound into the
 * activity-keyed map of injector factories, which dagger.android looks up when that activity asks
 * to be injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TopicDetailSubcomponent.class)
public abstract class TopicDetailActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(TopicDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(TopicDetailSubcomponent.Builder builder);
}
