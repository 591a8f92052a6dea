package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects an OtherActivity from the bindings in OtherActivityViewModel. Its Builder is the factory
 * that OtherActivityModule registers in the activity-injector map.
 */
@Subcomponent(modules = {OtherActivityViewModel.class})
public interface OtherActivitySubcomponent extends AndroidInjector<OtherActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OtherActivity> {}
}
