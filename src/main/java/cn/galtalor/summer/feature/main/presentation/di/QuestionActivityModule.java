/*
 * Maps QuestionActivity to the builder of QuestionActivitySubcomponent in the activity-keyed
 * injector map. This takes effect only in a component that includes this module.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuestionActivitySubcomponent.class)
public abstract class QuestionActivityModule {
    /**
     * Binds rather than provides, so the builder is reused directly as the map's factory value.
     */
    @Binds
    @IntoMap
    @ActivityKey(QuestionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(QuestionActivitySubcomponent.Builder builder);
}
