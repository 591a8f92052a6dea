/*
 * Injector for QuestionActivity whose bindings come from QuestionActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = QuestionActivityViewModule.class)
public interface QuestionActivitySubcomponent extends AndroidInjector<QuestionActivity> {
    /**
     * Holds the activity passed in through AndroidInjector.Builder, so the activity is available
     * as a binding while the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionActivity> {
    }
}
