/*
 * Registers SettingActivitySubcomponent so that Android injection of a SettingActivity goes
 * through that subcomponent's builder.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;

import dagger.Binds;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    /**
     * Puts the builder into the activity-keyed map of injector factories under SettingActivity,
     * where the builder acts as the factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    buildActivityInjectorFactory(SettingActivitySubcomponent.Builder builder);
}
