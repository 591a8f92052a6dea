/*
 * Injector for SchoolActivity whose bindings for both the school view and the school-auth view
 * come from SchoolActivityViewModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SchoolActivityViewModule.class)
public interface SchoolActivitySubcomponent extends AndroidInjector<SchoolActivity> {
    /**
     * Takes the activity instance through AndroidInjector.Builder before build is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SchoolActivity> {
    }
}
