/*
 * Supplies the PublishContract.View binding that PublishSubcomponent uses, and backs it with a
 * PublishFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.PublishContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PublishActivityViewModule {
    /**
     * Static and unscoped, so Dagger calls it without a module instance, once for each request.
     */
    @Provides
    static PublishContract.View providePublishContractView() {
        return PublishFragment.newInstance();
    }
}
