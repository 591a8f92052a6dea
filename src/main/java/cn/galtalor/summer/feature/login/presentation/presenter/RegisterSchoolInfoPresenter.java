/*
 * Presenter for the school info step: it loads departments for a school id through
 * DepartmentsUseCase and passes the enrollment choices from DateUtils to the view. A department
 * list reaches the view through showDepartmentSelect only when it is non-null and non-empty;
 * otherwise the view gets an error message. The view gets this presenter in setListener.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseView;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.req.DepartmentsReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterSchoolInfoPresenter implements RegisterSchoolInfoContract.Presenter {

    RegisterSchoolInfoContract.View mView;
    DepartmentsUseCase mDepartmentsUseCase;

    @Inject
    public RegisterSchoolInfoPresenter(RegisterSchoolInfoContract.View v, DepartmentsUseCase duc) {
        mView = v;
        mDepartmentsUseCase = duc;
    }

    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    /**
     * A pending departments request is cancelled, so its answer no longer reaches the view.
     */
    @Override
    public void destroy() {
        mDepartmentsUseCase.cancel();
    }

    @Override
    public BaseView getView() {
        return mView;
    }

    @Override
    public void getDepartments(String schoolId) {
        Timber.i("schoolId: " + schoolId);
        // The loading shown here is hidden in both callbacks before any other view call.
        mView.showLoading();
        mDepartmentsUseCase.execute(new DepartmentsReq(schoolId), new UseCase.UseCaseCallback<List<DepartmentResp>>() {
            @Override
            public void onSuccess(List<DepartmentResp> beans) {
                mView.hideLoading();
                // Null and empty lists take the same branch: a list of size 0 goes to showError,
                // and a list of size 1 or more goes to showDepartmentSelect.
                if (beans != null && beans.size() > 0) {
                    mView.showDepartmentSelect(beans);
                } else {
                    mView.showError("暂无可选专业");
                }
            }

            @Override
            public void onError(CodeMessageResp e) {
                mView.hideLoading();
                // The server's message is shown as is, and no selection list is opened.
                mView.showError(e.getMessage());
            }
        });
    }

    @Override
    public void getEnrolls() {
        // This is synchronous, with no loading state and no use case; the list from
        // DateUtils.getEnrolls goes straight to the view.
        mView.showEnrollSelect(DateUtils.getEnrolls());
    }
}
