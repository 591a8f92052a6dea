/*
 * Injector for PublishActivity whose inject call fills the activity's fields from
 * PublishActivityViewModule bindings.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PublishActivityViewModule.class)
public interface PublishSubcomponent extends AndroidInjector<PublishActivity> {

    /**
     * The builder receives the activity instance through AndroidInjector.Builder before build is
     * called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublishActivity> {
    }
}
