/*
 * Provides MyNotificationContract.View for the notification subcomponent by calling
 * MyNotificationFragment.newInstance() on every request, with no scope caching the result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MyNotificationContract;
import cn.galtalor.summer.feature.main.presentation.view.MyNotificationFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MyNotiActivityViewModule {

    @Provides
    static MyNotificationContract.View provideMyNotiContractView() {
        return MyNotificationFragment.newInstance();
    }
}
