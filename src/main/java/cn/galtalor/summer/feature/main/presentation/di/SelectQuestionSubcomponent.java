/*
 * Injector for SelectQuestionActivity whose bindings come from SelectQuestionViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.SelectQuestionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SelectQuestionViewModule.class)
public interface SelectQuestionSubcomponent extends AndroidInjector<SelectQuestionActivity> {
    /**
     * Receives the activity through AndroidInjector.Builder, which makes it a binding inside this
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectQuestionActivity> {
    }
}
