/*
 * Declares the view and presenter for the school-info step. The presenter loads enrollment choices
 * and then the departments for one chosen enrollment. The view shows each as a selection and is
 * told to confirm.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;

import java.util.List;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterSchoolInfoContract {

    interface View extends BaseLoadView<Presenter> {
        /**
         * Enrollments come as a CharSequence array, while departments come as a typed list.
         */
        void showEnrollSelect(CharSequence[] enrolls);

        void showDepartmentSelect(List<DepartmentResp> resp);

        void onConfirm();
    }

    interface Presenter extends BasePresenter {
        void getEnrolls();

        void getDepartments(String enroll);
    }


}
