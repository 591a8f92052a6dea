/*
 * Binds QuizzeContract.View to a QuizzeFragment for QuizzeActivitySubcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QuizzeActivityViewModule {
    /**
     * Static and unscoped, so every request gets the result of a new newInstance call.
     */
    @Provides
    static QuizzeContract.View provideQuizzeContractView() {
        return QuizzeFragment.newInstance();
    }
}
