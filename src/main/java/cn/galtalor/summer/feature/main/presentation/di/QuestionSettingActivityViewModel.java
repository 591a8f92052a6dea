/*
 * Module that supplies QuestionSettingContract.View for QuestionSettingActivitySubcomponent and
 * backs it with a QuestionSettingFragment.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuestionSettingContract;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QuestionSettingActivityViewModel {
    /**
     * Static and unscoped, so each request calls newInstance again.
     */
    @Provides
    static QuestionSettingContract.View provideQuestionSetttingContractView() {
        return QuestionSettingFragment.newInstance();
    }
}
