/*
 * Declares the friend-screen graph from MainFriendViewModule; inject fills an existing
 * MainFriendFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MainFriendFragment;

import dagger.Component;

@Component(modules = MainFriendViewModule.class)
public interface MainFriendComponent {
    void inject(MainFriendFragment fragment);
}
