/*
 * Registers AnswerMeActivity's injector. It binds the AnswerMeActivitySubComponent builder into
 * the activity-injector map, keyed by the activity class, for dagger.android to find.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AnswerMeActivitySubComponent.class)
public abstract class AnswerMeActivityModule {

    /**
     * The builder itself acts as the factory, so binding it is enough and nothing needs to be
     * provided.
     */
    @Binds
    @IntoMap
    @ActivityKey(AnswerMeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(AnswerMeActivitySubComponent.Builder builder);

}
