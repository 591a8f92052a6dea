package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a PaperActivity with the bindings from PaperActivityViewModule. Its Builder is the one
 * PaperActivityModule binds into the activity-injector map.
 */
@Subcomponent(modules = {PaperActivityViewModule.class})
public interface PaperActivitySubcomponent extends AndroidInjector<PaperActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaperActivity> {}
}
