/*
 * Repository for schools and their departments. Each method gets SchoolService from createService
 * and returns its Observable unchanged. The no-argument getSchools requests the schools path with
 * no query parameters, and the overload passes search, location and paging values.
 */
package cn.galtalor.summer.feature.login.data;

import static cn.galtalor.summer.base.data.ServiceGenerator.createService;

import cn.galtalor.summer.feature.login.presentation.model.req.DepartmentsReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SchoolRepo {
    @Inject
    public SchoolRepo() {
    }


    public Observable<List<SchoolResp>> getSchools() {
        return createService(SchoolService.class).schools();
    }

    public Observable<List<DepartmentResp>> getDepartments(DepartmentsReq req) {
        return createService(SchoolService.class).departments(req.getSchoolId());
    }

    /**
     * keywords travel as q_tags. The service takes lat, lng, limit and offset as primitives, so
     * each of them is always present in the URL.
     */
    public Observable<List<SchoolResp>> getSchools(NearbySchoolsReq req) {
        return createService(SchoolService.class).getSchools(req.keywords, req.lat, req.lng,req.limit,req.offset);
    }




}
