/*
 * Registers the injector for TopicReplyActivity. It binds that activity's subcomponent builder
 * into the activity-keyed map of injector factories, which dagger.android consults when the
 * activity is injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TopicReplyActivitySubcomponent.class)
public abstract class TopicReplyActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(TopicReplyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(TopicReplyActivitySubcomponent.Builder builder);
}
