/*
 * Provider of SelectQuestionContract.View. The get method, provideInstance and the proxy method
 * form a chain that ends at SelectQuestionViewModule.provideSelectQuestionContractView with a null
 * check.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.SelectQuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory implements Factory<SelectQuestionContract.View> {
    /**
     * One instance is shared, since the factory has no state of its own.
     */
    private static final SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory INSTANCE = new SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory();

    @Override
    public SelectQuestionContract.View get() {
        return provideInstance();
    }

    /**
     * Static counterpart of get, usable without a factory object.
     */
    public static SelectQuestionContract.View provideInstance() {
        return proxyProvideSelectQuestionContractView();
    }

    public static SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * A null from the module method throws NullPointerException with this message.
     */
    public static SelectQuestionContract.View proxyProvideSelectQuestionContractView() {
        return Preconditions.checkNotNull(SelectQuestionViewModule.provideSelectQuestionContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
