/*
 * Module that supplies the two view bindings for the AnswerMeActivity subcomponent, each backed by
 * a new fragment per request.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.AnswerMeListContract;
import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;
import cn.galtalor.summer.feature.main.presentation.view.AnswerMeListFragment;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AnswerMeActivityViewModel {

    /**
     * This binding has no scope, so every injection point that asks for AnswerMeListContract.View
     * gets its own AnswerMeListFragment.
     */
    @Provides
    static AnswerMeListContract.View provideAnswerMeListContractView() {
        return AnswerMeListFragment.newInstance();
    }

    /**
     * Provides QuizzeContract.View, backed by a new QuizzeFragment; the factory class is named
     * after this method.
     */
    @Provides
    static QuizzeContract.View provideAppraiseContractView() {
        return QuizzeFragment.newInstance();
    }
}
