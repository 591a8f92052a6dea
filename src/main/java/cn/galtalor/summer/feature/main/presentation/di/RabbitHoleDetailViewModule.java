/*
 * Supplies RabbitHoleDetailContract.View to RabbitHoleDetailSubcomponent and backs it with a
 * RabbitHoleDetailFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleDetailContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RabbitHoleDetailViewModule {
    /**
     * Static and unscoped, so Dagger calls it on each request without a module instance.
     */
    @Provides
    static RabbitHoleDetailContract.View provideRabbitHoleDetailContractView() {
        return RabbitHoleDetailFragment.newInstance();
    }
}
