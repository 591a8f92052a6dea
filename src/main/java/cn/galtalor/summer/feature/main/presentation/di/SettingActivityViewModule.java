/*
 * Supplies the FeedbackContract.View binding that the setting activity's injector hands to its
 * presenter.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FeedbackContract;
import cn.galtalor.summer.feature.main.presentation.view.mine.FeedbackFragment;

import dagger.Provides;

@dagger.Module
public abstract class SettingActivityViewModule {

    /**
     * Has no scope annotation, so the result is not cached here and every call goes to
     * newInstance.
     */
    @Provides
    static FeedbackContract.View provideFeedbackContractView() {
        return FeedbackFragment.newInstance();
    }
}
