/*
 * Pairs a Presenter and a View for school details; here the Presenter is declared first. The
 * Presenter loads departments for a school and updates the school info.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;

import java.util.List;

public interface SchoolContract {
    interface Presenter extends BasePresenter2<View> {
        /**
         * major is a String and degree an int; enroll and degree are adjacent ints.
         */
        void updateSchoolInfo(String name, String departmentId, String major, int enroll, int degree);

        /**
         * Takes a schoolId, while updateSchoolInfo takes a name and a departmentId.
         */
        void getDepartments(String schoolId);
    }

    interface View extends BaseLoadView<Presenter> {
        void onUpdated();

        void showDepartmentSelect(List<DepartmentResp> data);

        /**
         * Takes no arguments.
         */
        void onConfirm();
    }
}
