/*
 * Supplies the ActivityDetailContract.View binding for the detail subcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ActivityDetailContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ActivityDetailViewModule {

    /**
     * The method is static, so no module instance is needed, and it has no scope, so each request
     * builds a new CommonTopicDetailFragment.
     */
    @Provides
    static ActivityDetailContract.View provideActivityDetailContractView() {
        return CommonTopicDetailFragment.newInstance();
    }
}
