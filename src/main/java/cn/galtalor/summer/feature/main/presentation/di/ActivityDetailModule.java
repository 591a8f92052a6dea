/*
 * Registers how CommonTopicDetailActivity is injected. The binding below puts the
 * ActivityDetailSubcomponent builder into the activity-injector map under that activity's class,
 * so dagger.android can look it up by key.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityDetailSubcomponent.class)
public abstract class ActivityDetailModule {

    /**
     * The subcomponent builder itself serves as the injector factory, so no provider method is
     * needed.
     */
    @Binds
    @IntoMap
    @ActivityKey(CommonTopicDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(ActivityDetailSubcomponent.Builder builder);

}
