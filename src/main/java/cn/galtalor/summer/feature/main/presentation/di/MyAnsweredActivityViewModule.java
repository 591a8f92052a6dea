/*
 * Binds both view contracts for the answered-list screen's subcomponent.
 * MyAnsweredListContract.View comes from MyAnsweredListFragment.newInstance() and
 * QuizzeContract.View from QuizzeFragment.newInstance(), both as static, unscoped providers.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MyAnsweredListContract;
import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;
import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredListFragment;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MyAnsweredActivityViewModule {

    @Provides
    static MyAnsweredListContract.View provideMyAnsweredListContractView() {
        // No scope annotation is present, so this factory method runs again on each injection
        // request for the view.
        return MyAnsweredListFragment.newInstance();
    }

    @Provides
    static QuizzeContract.View provideAppraiseContractView() {
        return QuizzeFragment.newInstance();
    }
}
