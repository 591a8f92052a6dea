/*
 * Provider of RegisterSchoolAuthContract.View. Each path runs
 * SchoolActivityViewModule.provideAuthContractView and rejects a null result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolActivityViewModule_ProvideAuthContractViewFactory implements Factory<RegisterSchoolAuthContract.View> {
    /**
     * A single shared instance is enough because the factory holds no state.
     */
    private static final SchoolActivityViewModule_ProvideAuthContractViewFactory INSTANCE = new SchoolActivityViewModule_ProvideAuthContractViewFactory();

    @Override
    public RegisterSchoolAuthContract.View get() {
        return provideInstance();
    }

    public static RegisterSchoolAuthContract.View provideInstance() {
        return proxyProvideAuthContractView();
    }

    public static SchoolActivityViewModule_ProvideAuthContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * Throws NullPointerException with this message when the module method returns null.
     */
    public static RegisterSchoolAuthContract.View proxyProvideAuthContractView() {
        return Preconditions.checkNotNull(SchoolActivityViewModule.provideAuthContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
