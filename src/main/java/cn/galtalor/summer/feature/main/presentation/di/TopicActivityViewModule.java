/*
 * Binds TopicContract.View to a TopicFragment for TopicActivitySubcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TopicActivityViewModule {
    /**
     * Static and unscoped, so every request gets the result of a new newInstance call.
     */
    @Provides
    static TopicContract.View provideTopicContractView() {
        return TopicFragment.newInstance();
    }
}
