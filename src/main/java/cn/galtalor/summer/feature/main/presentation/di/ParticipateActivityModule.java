/*
 * Makes ParticipateSubcomponent a child of the including component. It contributes the
 * subcomponent's Builder to the activity-injector map under the ParticipateActivity key, so
 * dagger.android can build the injector for that activity at injection time.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.ParticipateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ParticipateSubcomponent.class})
public abstract class ParticipateActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(ParticipateActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(ParticipateSubcomponent.Builder builder);

}
