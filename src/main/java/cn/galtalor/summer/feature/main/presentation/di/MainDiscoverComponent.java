/*
 * Declares the discover-screen graph, backed by MainDiscoverViewModule; its single operation fills
 * an existing MainDiscoverFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MainDiscoverFragment;

import dagger.Component;

@Component(modules = MainDiscoverViewModule.class)
public interface MainDiscoverComponent {
    void inject(MainDiscoverFragment fragment);
}
