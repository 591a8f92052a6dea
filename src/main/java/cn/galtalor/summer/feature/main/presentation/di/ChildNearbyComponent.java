/*
 * Root component with no modules that offers a single entry point for injecting a
 * ChildNearbyFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.nearby.ChildNearbyFragment;

import dagger.Component;

@Component
public interface ChildNearbyComponent {

    void inject(ChildNearbyFragment fragment);

}
