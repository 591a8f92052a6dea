/*
 * Provides ParticipateContract.View for the participate subcomponent. It calls
 * ParticipateFragment.newInstance() on each request, and no scope caches the result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ParticipateContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.ParticipateFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ParticipateActivityViewModule {
    @Provides
    static ParticipateContract.View provideParticipateContractView() {
        return ParticipateFragment.newInstance();
    }
}
