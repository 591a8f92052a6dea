/*
 * Registers HobbyActivity's injector. It binds the HobbyActivitySubcomponent builder into the
 * activity-injector map under the activity's class, which dagger.android uses to find it.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HobbyActivitySubcomponent.class)
public abstract class HobbyActivityModule {

    /**
     * The builder itself is the injector factory, so a plain binding is enough.
     */
    @Binds
    @IntoMap
    @ActivityKey(HobbyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(HobbyActivitySubcomponent.Builder builder);

}
