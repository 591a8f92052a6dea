/*
 * Injector for LoverActivity. It lists no modules, so anything the activity needs must come from
 * its parent component's bindings.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.mine.LoverActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface LoverActivitySubcomponent extends AndroidInjector<LoverActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoverActivity> {
    }

}
