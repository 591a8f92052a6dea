/*
 * Loads departments for a request. The DepartmentsReq is passed unchanged to
 * SchoolRepo.getDepartments, and that Observable is returned directly; its declared result is a
 * list of DepartmentResp.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.DepartmentsReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DepartmentsUseCase extends UseCase<DepartmentsReq, List<DepartmentResp>> {
    private SchoolRepo schoolRepo;

    @Inject
    public DepartmentsUseCase(SchoolRepo schoolRepo) {
        this.schoolRepo = schoolRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DepartmentsReq req) {
        // Which departments come back is decided by the repository from the full request object,
        // not filtered here.
        return schoolRepo.getDepartments(req);
    }
}
