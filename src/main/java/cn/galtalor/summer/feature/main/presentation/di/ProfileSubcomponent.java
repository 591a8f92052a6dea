/*
 * Injects a ProfileActivity with the bindings from ProfileActivityViewModule. Its Builder is what
 * ProfileActivityModule binds into the activity-injector map.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProfileActivityViewModule.class})
public interface ProfileSubcomponent extends AndroidInjector<ProfileActivity>{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity>{}
}
