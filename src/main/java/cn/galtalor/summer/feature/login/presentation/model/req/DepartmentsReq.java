/*
 * Carries the school id whose departments are requested; it is set once in the constructor and
 * only read afterwards.
 */
package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class DepartmentsReq implements IReq {

    private String schoolId;

    public DepartmentsReq(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolId() {
        return schoolId;
    }
}
