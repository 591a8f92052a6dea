/*
 * Supplies the ChildNearbyContract.View that DaggerMainNearbyComponent passes to the
 * ChildNearbyPresenter constructor.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ChildNearbyContract;
import cn.galtalor.summer.feature.main.presentation.view.nearby.ChildNearbyFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MainNearbyFragmentModule {

    /**
     * Returns a new ChildNearbyFragment on every call.
     */
    @Provides
    static ChildNearbyContract.View provideChildNearbyContractView() {
        return ChildNearbyFragment.newInstance();
    }

}
