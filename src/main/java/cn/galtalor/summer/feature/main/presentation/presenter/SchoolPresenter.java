/*
 * Loads the departments of a school and saves the user's school details, reporting each step to a
 * view. Each call shows the view's loading indicator first. It then runs a use case whose callback
 * hides the indicator before it either passes the result on or shows the error message. A
 * successful update also replaces the user held by the application instance before the view is
 * notified. destroy cancels both use cases and is the only place they are stopped.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.DepartmentsReq;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.main.presentation.contract.SchoolContract;

import java.util.List;

import javax.inject.Inject;

public class SchoolPresenter implements SchoolContract.Presenter {

    /**
     * The view given at construction; every callback below writes to it until destroy cancels the
     * use cases.
     */
    SchoolContract.View mView;
    DepartmentsUseCase departmentsUseCase;
    UpdateUserInfoUseCase updateUserInfoUseCase;

    @Inject
    public SchoolPresenter(SchoolContract.View mView, DepartmentsUseCase departmentsUseCase, UpdateUserInfoUseCase updateUserInfoUseCase) {
        this.mView = mView;
        this.departmentsUseCase = departmentsUseCase;
        this.updateUserInfoUseCase = updateUserInfoUseCase;
    }

    @Override
    public void destroy() {
        // Both use cases are cancelled because getDepartments and updateSchoolInfo are
        // independent, so either may still have a request running.
        departmentsUseCase.cancel();
        updateUserInfoUseCase.cancel();
    }

    @Override
    public SchoolContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        // Because this method carries @Inject, Dagger calls it right after construction, so the
        // view gets its presenter without calling anything itself.
        mView.setPresenter(this);
    }

    /**
     * The school id is passed through unchanged. Whatever list the use case returns goes to the view
     * as is.
     */
    @Override
    public void getDepartments(String schoolId) {
        mView.showLoading();
        departmentsUseCase.execute(new DepartmentsReq(schoolId), new UseCase.UseCaseCallback<List<DepartmentResp>>() {
            @Override
            public void onSuccess(List<DepartmentResp> departments) {
                mView.hideLoading();
                mView.showDepartmentSelect(departments);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void updateSchoolInfo(String name, String departmentId, String major, int enroll, int degree) {
        mView.showLoading();
        // All five request fields come straight from the arguments; enroll and degree are passed
        // as given, with no range check here.
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setName(name);
        req.setDepartment_id(departmentId);
        req.setMajor(major);
        req.setEnroll(enroll);
        req.setDegree(degree);
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mView.hideLoading();
                // The application's user is replaced before onUpdated runs, so code reached from
                // onUpdated already sees the new user.
                SummerApplication.getInstance().setUser(user);
                mView.onUpdated();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }
}
