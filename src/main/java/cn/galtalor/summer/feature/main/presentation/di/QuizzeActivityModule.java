/*
 * Adds an entry for QuizzeActivity to the activity-keyed injector map, pointing at the
 * QuizzeActivitySubcomponent builder that injects that activity.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuizzeActivitySubcomponent.class)
public abstract class QuizzeActivityModule {
    /**
     * The builder doubles as the factory value because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(QuizzeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(QuizzeActivitySubcomponent.Builder builder);
}
