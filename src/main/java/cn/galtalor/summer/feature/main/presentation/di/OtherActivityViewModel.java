/*
 * Module for the OtherActivity subcomponent. It provides OtherPaperContract.View by calling
 * OtherPaperFragment.newInstance() on every request, and no scope is applied.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;
import cn.galtalor.summer.feature.main.presentation.view.OtherPaperFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class OtherActivityViewModel {
    @Provides
    static OtherPaperContract.View provideOtherPaperContractView() {
        return OtherPaperFragment.newInstance();
    }
}
