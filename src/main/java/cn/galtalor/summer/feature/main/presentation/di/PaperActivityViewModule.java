/*
 * Provides OtherPaperContract.View for the PaperActivity subcomponent through
 * OtherPaperFragment.newInstance(). It sits in a separate subcomponent from
 * OtherActivityViewModel, so the two bindings of this type never meet in one graph.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;
import cn.galtalor.summer.feature.main.presentation.view.OtherPaperFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PaperActivityViewModule {
    @Provides
    static OtherPaperContract.View provideOtherPaperContractView() {
        return OtherPaperFragment.newInstance();
    }
}
