/*
 * Supplies SelectQuestionContract.View to SelectQuestionSubcomponent and backs it with a
 * SelectQuestionFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.SelectQuestionContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.SelectQuestionFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SelectQuestionViewModule {
    /**
     * Static and unscoped, so Dagger calls it on each request without a module instance.
     */
    @Provides
    static SelectQuestionContract.View provideSelectQuestionContractView() {
        return SelectQuestionFragment.newInstance();
    }
}
