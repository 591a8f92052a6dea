/*
 * Registers the RabbitHoleDetailSubcomponent builder in the activity-keyed injector map under
 * RabbitHoleDetailActivity. This takes effect once a component includes this module.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RabbitHoleDetailSubcomponent.class)
public abstract class RabbitHoleDetailModule {
    /**
     * A second binding under the same activity key would be rejected as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ActivityKey(RabbitHoleDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(RabbitHoleDetailSubcomponent.Builder builder);
}
