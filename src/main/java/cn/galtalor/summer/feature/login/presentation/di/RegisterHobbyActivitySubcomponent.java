/*
 * A Dagger subcomponent that injects RegisterHobbyActivity. It lists no modules, so only bindings
 * inherited from its parent graph are available to it.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.view.RegisterHobbyActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface RegisterHobbyActivitySubcomponent extends AndroidInjector<RegisterHobbyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterHobbyActivity> {
    }
}
