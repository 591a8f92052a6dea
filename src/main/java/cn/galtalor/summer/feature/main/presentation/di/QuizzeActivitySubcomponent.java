/*
 * Injector for QuizzeActivity that draws its bindings from QuizzeActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = QuizzeActivityViewModule.class)
public interface QuizzeActivitySubcomponent extends AndroidInjector<QuizzeActivity> {
    /**
     * Takes the activity instance through AndroidInjector.Builder before build is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuizzeActivity> {
    }
}
