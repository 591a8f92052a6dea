/*
 * Provides the three friend-tab contract views. Each method calls newInstance on the corresponding
 * fragment class and returns the result as that contract's View type. The methods are static, so
 * the component reaches them through the factory classes and never creates this abstract module.
 * Nothing is cached, so every call makes a fresh newInstance call.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FollowerContract;
import cn.galtalor.summer.feature.main.presentation.contract.FollowingContract;
import cn.galtalor.summer.feature.main.presentation.contract.FriendFriendContract;
import cn.galtalor.summer.feature.main.presentation.view.friend.FollowerFragment;
import cn.galtalor.summer.feature.main.presentation.view.friend.FollowingFragment;
import cn.galtalor.summer.feature.main.presentation.view.friend.FriendFragment;

import dagger.Provides;

@dagger.Module
public abstract class MainFriendViewModule {
    @Provides
    static FriendFriendContract.View provideFriendContractView() {
        return FriendFragment.newInstance();
    }

    @Provides
    static FollowingContract.View provideFollowingContractView() {
        return FollowingFragment.newInstance();
    }

    @Provides
    static FollowerContract.View provideFollowerContractView() {
        return FollowerFragment.newInstance();
    }

}
