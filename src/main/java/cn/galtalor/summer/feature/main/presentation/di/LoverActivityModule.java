/*
 * Registers LoverActivity's injector. It binds the LoverActivitySubcomponent builder into the
 * activity-injector map, keyed by the activity class, for dagger.android to look up.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.LoverActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoverActivitySubcomponent.class)
public abstract class LoverActivityModule {

    /**
     * The builder itself serves as the factory, so no provider method is required.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoverActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(LoverActivitySubcomponent.Builder builder);

}
