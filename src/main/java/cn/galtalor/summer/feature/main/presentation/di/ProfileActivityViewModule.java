/*
 * Provides ProfileContract.View for the profile subcomponent. It calls
 * ProfileFragment.newInstance() on each request, with no scope to cache it.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ProfileContract;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ProfileActivityViewModule {

    @Provides
    static ProfileContract.View provideProfileContractView() {
        return ProfileFragment.newInstance();
    }
}
