/*
 * Registers MyAnsweredActivity's injector. It binds the MyAnsweredActivitySubcomponent builder
 * into the activity-injector map under the activity's class, so dagger.android can find it by key.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyAnsweredActivitySubcomponent.class)
public abstract class MyAnsweredActivityModule {

    /**
     * The builder itself is the injector factory, so binding it is enough.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyAnsweredActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(MyAnsweredActivitySubcomponent.Builder builder);

}
