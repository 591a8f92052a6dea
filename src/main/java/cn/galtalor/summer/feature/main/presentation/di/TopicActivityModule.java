/*
 * Connects TopicActivity to TopicActivitySubcomponent through the activity-keyed injector map, so
 * the activity gets its own injector.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TopicActivitySubcomponent.class)
public abstract class TopicActivityModule {
    /**
     * Binds the builder directly as the map value, because AndroidInjector.Builder is an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(TopicActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(TopicActivitySubcomponent.Builder builder);
}
