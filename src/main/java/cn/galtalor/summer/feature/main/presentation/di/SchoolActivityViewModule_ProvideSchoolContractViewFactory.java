/*
 * Provider of SchoolContract.View. Each path runs
 * SchoolActivityViewModule.provideSchoolContractView and rejects a null result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.SchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolActivityViewModule_ProvideSchoolContractViewFactory implements Factory<SchoolContract.View> {
    /**
     * Shared by every caller of create, since the factory keeps no state.
     */
    private static final SchoolActivityViewModule_ProvideSchoolContractViewFactory INSTANCE = new SchoolActivityViewModule_ProvideSchoolContractViewFactory();

    @Override
    public SchoolContract.View get() {
        return provideInstance();
    }

    public static SchoolContract.View provideInstance() {
        return proxyProvideSchoolContractView();
    }

    public static SchoolActivityViewModule_ProvideSchoolContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * A null from the module method throws NullPointerException with this message.
     */
    public static SchoolContract.View proxyProvideSchoolContractView() {
        return Preconditions.checkNotNull(SchoolActivityViewModule.provideSchoolContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
