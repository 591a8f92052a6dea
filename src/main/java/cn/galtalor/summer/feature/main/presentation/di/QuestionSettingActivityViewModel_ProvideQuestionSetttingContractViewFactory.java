/*
 * Provider of QuestionSettingContract.View. The instance get method and the static helpers all
 * route to QuestionSettingActivityViewModel.provideQuestionSetttingContractView and check the
 * result for null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.QuestionSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory implements Factory<QuestionSettingContract.View> {
    /**
     * Stateless, so create returns one shared instance.
     */
    private static final QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory INSTANCE = new QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory();

    @Override
    public QuestionSettingContract.View get() {
        return provideInstance();
    }

    /**
     * Static counterpart of get, usable without a factory object.
     */
    public static QuestionSettingContract.View provideInstance() {
        return proxyProvideQuestionSetttingContractView();
    }

    public static QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * Throws NullPointerException with this message if the module method returns null.
     */
    public static QuestionSettingContract.View proxyProvideQuestionSetttingContractView() {
        return Preconditions.checkNotNull(QuestionSettingActivityViewModel.provideQuestionSetttingContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
