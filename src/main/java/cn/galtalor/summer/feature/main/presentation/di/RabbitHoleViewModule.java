/*
 * Supplies the RabbitHoleContract.View binding that the rabbit hole injector hands to its
 * presenter.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleFragment;

import dagger.Provides;

@dagger.Module
public abstract class RabbitHoleViewModule {

    /**
     * Has no scope annotation, so the result is not cached here and every call goes to
     * newInstance.
     */
    @Provides
    static RabbitHoleContract.View provideRabbitHoleContractView() {
        return RabbitHoleFragment.newInstance();
    }
}
