/*
 * Supplies the two views a topic detail screen uses, each backed by a fragment made through that
 * fragment's newInstance method. Neither method carries a scope annotation, so every injection
 * request goes through newInstance again and gets a new fragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicDetailContract;
import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyFragment;

import dagger.Provides;

@dagger.Module
public abstract class TopicDetailViewModule {

    @Provides
    static TopicDetailContract.View provideTopicDetailContractView() {
        return TopicDetailFragment.newInstance();
    }

    @Provides
    static TopicReplyContract.View provideTopicReplyContractView() {
        return TopicReplyFragment.newInstance();
    }
}
