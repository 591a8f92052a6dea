/*
 * Declares MyNotiActivitySubcomponent as a child of whichever component includes this module. It
 * also puts that subcomponent's Builder into the activity-injector map under the
 * MyNotificationActivity key, so dagger.android can find the injector when that activity is
 * injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.MyNotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MyNotiActivitySubcomponent.class})
public abstract class MyNotiActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(MyNotificationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    buildActivityInjectorFactory(MyNotiActivitySubcomponent.Builder builder);
}
