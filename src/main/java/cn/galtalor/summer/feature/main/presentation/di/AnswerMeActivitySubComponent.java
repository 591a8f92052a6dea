/*
 * Declares the injector for AnswerMeActivity, whose bindings come from the module
 * AnswerMeActivityViewModel.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AnswerMeActivityViewModel.class)
public interface AnswerMeActivitySubComponent extends AndroidInjector<AnswerMeActivity> {

    /**
     * This is the builder that AnswerMeActivityModule puts into the activity-injector map.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerMeActivity> {
    }

}
