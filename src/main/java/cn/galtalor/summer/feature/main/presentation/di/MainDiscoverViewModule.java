/*
 * Supplies the contract views for the discover screens. Each method calls newInstance on a
 * fragment class and returns the result typed as the matching contract's View. All four methods
 * are static on an abstract class, so the graph reaches them through the factory classes without
 * ever creating a module instance. Every call runs newInstance again, and nothing here stores the
 * result between calls.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ActivityContract;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;
import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;
import cn.galtalor.summer.feature.main.presentation.contract.WallContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.ActivityFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;

import dagger.Provides;

@dagger.Module
public abstract class MainDiscoverViewModule {
    @Provides
    static ActivityContract.View provideActivityContractView() {
        return ActivityFragment.newInstance();
    }

    @Provides
    static TopicContract.View provideTopicContractView() {
        return TopicFragment.newInstance();
    }

    @Provides
    static WallContract.View provideWallContractView() {
        return WallFragment.newInstance();
    }

    @Provides
    static RabbitHoleContract.View provideRabbitHoleContractView() {
        return RabbitHoleFragment.newInstance();
    }

}
