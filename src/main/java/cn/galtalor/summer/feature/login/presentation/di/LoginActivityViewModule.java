/*
 * A Dagger module that binds LoginContract.View to a LoginFragment. The static, unscoped provider
 * calls newInstance each time the view is requested.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.LoginContract;
import cn.galtalor.summer.feature.login.presentation.view.LoginFragment;

import dagger.Provides;

@dagger.Module
public abstract class LoginActivityViewModule {

    @Provides
    static LoginContract.View provideLoginContractView() {
        return LoginFragment.newInstance();
    }

}
