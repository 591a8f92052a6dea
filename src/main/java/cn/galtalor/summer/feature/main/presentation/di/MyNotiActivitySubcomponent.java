package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MyNotificationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a MyNotificationActivity with the bindings from MyNotiActivityViewModule. Its Builder is
 * the factory that MyNotiActivityModule places into the activity-injector map.
 */
@Subcomponent(modules = {MyNotiActivityViewModule.class})
public interface MyNotiActivitySubcomponent extends AndroidInjector<MyNotificationActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyNotificationActivity> {}
}
