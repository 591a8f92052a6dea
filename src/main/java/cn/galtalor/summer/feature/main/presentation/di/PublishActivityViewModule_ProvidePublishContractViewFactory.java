/*
 * Provider for PublishContract.View. The get method, provideInstance and the proxy method all end
 * in PublishActivityViewModule.providePublishContractView, with a null check on its result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.PublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishActivityViewModule_ProvidePublishContractViewFactory implements Factory<PublishContract.View> {
    /**
     * One shared instance is enough because the factory keeps no state.
     */
    private static final PublishActivityViewModule_ProvidePublishContractViewFactory INSTANCE = new PublishActivityViewModule_ProvidePublishContractViewFactory();

    @Override
    public PublishContract.View get() {
        return provideInstance();
    }

    public static PublishContract.View provideInstance() {
        return proxyProvidePublishContractView();
    }

    public static PublishActivityViewModule_ProvidePublishContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * Throws NullPointerException with this message if the module method returns null, since the
     * binding is not marked nullable.
     */
    public static PublishContract.View proxyProvidePublishContractView() {
        return Preconditions.checkNotNull(PublishActivityViewModule.providePublishContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
