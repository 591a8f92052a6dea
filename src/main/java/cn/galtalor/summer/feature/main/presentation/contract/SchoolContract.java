package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;

import java.util.List;

public interface SchoolContract {
    interface Presenter extends BasePresenter2<View> {
        /**
         * year is a String and isPrivate an int; degree and isPrivate are adjacent ints.
         */
        void updateSchoolInfo(String schoolId, String deptId, String year, int degree, int isPrivate);

        void getDepartments(String schoolId);
    }

    interface View extends BaseLoadView<Presenter> {
        void onUpdated();

        void showDepartmentSelect(List<DepartmentResp> data);

        void onConfirm();
    }
}
