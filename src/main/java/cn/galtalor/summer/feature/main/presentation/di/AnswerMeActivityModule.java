package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers AnswerMeActivitySubComponent as a child of whichever component installs this module.
 */
@Module(subcomponents = AnswerMeActivitySubComponent.class)
public abstract class AnswerMeActivityModule {

    /**
     * Binds the builder as the activity injector factory for AnswerMeActivity.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(AnswerMeActivitySubComponent.Builder builder);

}
