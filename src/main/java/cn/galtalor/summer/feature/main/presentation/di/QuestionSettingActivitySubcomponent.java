/*
 * Injector for QuestionSettingActivity whose bindings come from the
 * QuestionSettingActivityViewModel module named below.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = QuestionSettingActivityViewModel.class)
public interface QuestionSettingActivitySubcomponent extends AndroidInjector<QuestionSettingActivity> {
    /**
     * Receives the activity instance through AndroidInjector.Builder before the subcomponent is
     * built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionSettingActivity> {
    }
}
