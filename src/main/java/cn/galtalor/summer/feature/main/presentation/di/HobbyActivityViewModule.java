/*
 * Supplies the DetailHobbyContract.View binding for the HobbyActivity subcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.DetailHobbyContract;
import cn.galtalor.summer.feature.main.presentation.view.mine.DetailHobbyFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class HobbyActivityViewModule {

    /**
     * This binding is static and unscoped, so it returns a new DetailHobbyFragment per request.
     */
    @Provides
    static DetailHobbyContract.View provideDetailHobbyContractView() {
        return DetailHobbyFragment.newInstance();
    }
}
