/*
 * Registers RabbitHoleSubcomponent so that Android injection of a RabbitHoleActivity goes through
 * that subcomponent's builder.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RabbitHoleSubcomponent.class)
public abstract class RabbitHoleModule {

    /**
     * Puts the builder into the activity-keyed map of injector factories under RabbitHoleActivity,
     * where the builder acts as the factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RabbitHoleActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    buildActivityInjectorFactory(RabbitHoleSubcomponent.Builder builder);
}
