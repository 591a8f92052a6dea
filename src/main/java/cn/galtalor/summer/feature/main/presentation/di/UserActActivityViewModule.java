/*
 * Provides OtherActContract.View for UserActActivity's graph by returning a new OtherActFragment
 * each time the binding is requested.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherActContract;
import cn.galtalor.summer.feature.main.presentation.view.OtherActFragment;

import dagger.Provides;

@dagger.Module
public abstract class UserActActivityViewModule {
    @Provides
    static OtherActContract.View provideOtherActContractView(){
        return OtherActFragment.newInstance();
    }
}
