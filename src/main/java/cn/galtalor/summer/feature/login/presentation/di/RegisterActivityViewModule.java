/*
 * A Dagger module, installed in RegisterActivitySubcomponent, that supplies each registration
 * step's view. It has seven providers, each binding one contract's View interface to its
 * fragment's newInstance result. This lets RegisterActivity receive all step views through
 * injection. The providers are static and carry no scope annotation, so Dagger builds a new
 * fragment every time one of these views is injected.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterBaseInfoContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterDetailInfoContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterPhoneValidationContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionGuideContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionSettingContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolInfoContract;
import cn.galtalor.summer.feature.login.presentation.view.RegisterBaseInfoFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterDetailInfoFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterPhoneValidateFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterQuestionGuideFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterQuestionSettingFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterSchoolAuthFragment;
import cn.galtalor.summer.feature.login.presentation.view.RegisterSchoolInfoFragment;

import dagger.Provides;

@dagger.Module
public abstract class RegisterActivityViewModule {

    /**
     * Being static, this method is called without any module instance, which lets the module class
     * stay abstract.
     */
    @Provides
    static RegisterPhoneValidationContract.View providePhoneValidationContractView() {
        return RegisterPhoneValidateFragment.newInstance();
    }

    @Provides
    static RegisterBaseInfoContract.View provideBaseInfoContractView() {
        return RegisterBaseInfoFragment.newInstance();
    }

    /**
     * This view, together with the school-auth view below, belongs to a contract whose presenter
     * extends BasePresenter2 typed to that view.
     */
    @Provides
    static RegisterDetailInfoContract.View provideDetailInfoContractView() {
        return RegisterDetailInfoFragment.newInstance();
    }

    @Provides
    static RegisterQuestionGuideContract.View provideQuestionGuideContractView() {
        return RegisterQuestionGuideFragment.newInstance();
    }

    @Provides
    static RegisterQuestionSettingContract.View provideQuestionSettingContractView() {
        return RegisterQuestionSettingFragment.newInstance();
    }

    @Provides
    static RegisterSchoolInfoContract.View provideSchoolInfoContractView() {
        return RegisterSchoolInfoFragment.newInstance();
    }

    /**
     * Like the others, this must not return null: the matching factory checks the result and
     * throws on null.
     */
    @Provides
    static RegisterSchoolAuthContract.View provideSchoolAuthContractView() {
        return RegisterSchoolAuthFragment.newInstance();
    }
}
