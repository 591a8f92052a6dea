/*
 * Provider of RabbitHoleDetailContract.View. The get method, provideInstance and the proxy method
 * form a chain that ends at RabbitHoleDetailViewModule.provideRabbitHoleDetailContractView with a
 * null check.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory implements Factory<RabbitHoleDetailContract.View> {
    /**
     * One instance is shared, since the factory has no state of its own.
     */
    private static final RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory INSTANCE = new RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory();

    /**
     * No caching takes place, so each call reaches the module method again.
     */
    @Override
    public RabbitHoleDetailContract.View get() {
        return provideInstance();
    }

    public static RabbitHoleDetailContract.View provideInstance() {
        return proxyProvideRabbitHoleDetailContractView();
    }

    public static RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory create() {
        return INSTANCE;
    }

    /**
     * A null from the module method throws NullPointerException with this message.
     */
    public static RabbitHoleDetailContract.View proxyProvideRabbitHoleDetailContractView() {
        return Preconditions.checkNotNull(RabbitHoleDetailViewModule.provideRabbitHoleDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
