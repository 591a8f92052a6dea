/*
 * Component that injects MainNearbyFragment, drawing the child nearby view from
 * MainNearbyFragmentModule.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MainNearbyFragment;

import dagger.Component;

@Component(modules = MainNearbyFragmentModule.class)
public interface MainNearbyComponent {

    void inject(MainNearbyFragment fragment);

}
