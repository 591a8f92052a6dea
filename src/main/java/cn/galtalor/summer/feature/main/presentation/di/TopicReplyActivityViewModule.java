/*
 * Supplies the reply view for TopicReplyActivity's injector as a TopicReplyFragment. The method is
 * unscoped, so each request creates a fragment anew.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyFragment;

import dagger.Provides;

@dagger.Module
public abstract class TopicReplyActivityViewModule {

    @Provides
    static TopicReplyContract.View provideTopicReplyContractView() {
        return TopicReplyFragment.newInstance();
    }
}
