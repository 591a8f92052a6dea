/*
 * Injects a ParticipateActivity from the bindings in ParticipateActivityViewModule.
 * ParticipateActivityModule binds its Builder into the activity-injector map.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.ParticipateActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ParticipateActivityViewModule.class})
public interface ParticipateSubcomponent extends AndroidInjector<ParticipateActivity>{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParticipateActivity>{}
}
