/*
 * Connects SchoolActivity to SchoolActivitySubcomponent through the activity-keyed injector map,
 * so the activity gets its own injector.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SchoolActivitySubcomponent.class)
public abstract class SchoolActivityModule {
    /**
     * Binds the builder directly as the map value, because AndroidInjector.Builder is an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SchoolActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(SchoolActivitySubcomponent.Builder builder);
}
