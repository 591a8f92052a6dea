/*
 * Links PublishActivity to PublishSubcomponent, so that the activity-keyed injector map can build
 * that subcomponent when the activity is injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PublishSubcomponent.class)
public abstract class PublishActivityModule {
    /**
     * The builder itself is the map value, because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(PublishActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(PublishSubcomponent.Builder builder);
}
