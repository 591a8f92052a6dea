/*
 * Supplies two view bindings to SchoolActivitySubcomponent: SchoolContract.View, backed by
 * SchoolFragment, and RegisterSchoolAuthContract.View, backed by RegisterSchoolAuthFragment from
 * the login feature.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;
import cn.galtalor.summer.feature.login.presentation.view.RegisterSchoolAuthFragment;
import cn.galtalor.summer.feature.main.presentation.contract.SchoolContract;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SchoolActivityViewModule {
    /**
     * Static and unscoped, so each request calls newInstance again.
     */
    @Provides
    static SchoolContract.View provideSchoolContractView() {
        return SchoolFragment.newInstance();
    }

    /**
     * Its return type differs from the method above, so the two bindings do not clash.
     */
    @Provides
    static RegisterSchoolAuthContract.View provideAuthContractView() {
        return RegisterSchoolAuthFragment.newInstance();
    }
}
