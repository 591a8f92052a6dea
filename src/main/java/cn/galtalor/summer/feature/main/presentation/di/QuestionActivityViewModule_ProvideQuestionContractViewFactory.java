/*
 * Provider of QuestionContract.View. Its instance path and its static paths both delegate to
 * QuestionActivityViewModule.provideQuestionContractView and reject a null result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionActivityViewModule_ProvideQuestionContractViewFactory implements Factory<QuestionContract.View> {
    /**
     * A single stateless instance is shared by every caller of create.
     */
    private static final QuestionActivityViewModule_ProvideQuestionContractViewFactory INSTANCE = new QuestionActivityViewModule_ProvideQuestionContractViewFactory();

    /**
     * Returns the result of a fresh module call each time, so nothing is cached.
     */
    @Override
    public QuestionContract.View get() {
        return provideInstance();
    }

    public static QuestionContract.View provideInstance() {
        return proxyProvideQuestionContractView();
    }

    public static QuestionActivityViewModule_ProvideQuestionContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * A null from the module method raises NullPointerException with this message instead of being
     * returned.
     */
    public static QuestionContract.View proxyProvideQuestionContractView() {
        return Preconditions.checkNotNull(QuestionActivityViewModule.provideQuestionContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
