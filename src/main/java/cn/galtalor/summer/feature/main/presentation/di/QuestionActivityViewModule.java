/*
 * Binds QuestionContract.View to a QuestionFragment for QuestionActivitySubcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuestionContract;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QuestionActivityViewModule {
    /**
     * Unscoped static provider, so each request calls QuestionFragment.newInstance again and no
     * module object is needed.
     */
    @Provides
    static QuestionContract.View provideQuestionContractView() {
        return QuestionFragment.newInstance();
    }
}
