/*
 * Provider of QuizzeContract.View. Every path ends in
 * QuizzeActivityViewModule.provideQuizzeContractView, followed by a null check.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizzeActivityViewModule_ProvideQuizzeContractViewFactory implements Factory<QuizzeContract.View> {
    /**
     * Kept as one shared object, since the factory holds no other fields.
     */
    private static final QuizzeActivityViewModule_ProvideQuizzeContractViewFactory INSTANCE = new QuizzeActivityViewModule_ProvideQuizzeContractViewFactory();

    /**
     * Delegates on each call, so nothing is cached between requests.
     */
    @Override
    public QuizzeContract.View get() {
        return provideInstance();
    }

    public static QuizzeContract.View provideInstance() {
        return proxyProvideQuizzeContractView();
    }

    public static QuizzeActivityViewModule_ProvideQuizzeContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * A null result raises NullPointerException with this message instead of being returned.
     */
    public static QuizzeContract.View proxyProvideQuizzeContractView() {
        return Preconditions.checkNotNull(QuizzeActivityViewModule.provideQuizzeContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
