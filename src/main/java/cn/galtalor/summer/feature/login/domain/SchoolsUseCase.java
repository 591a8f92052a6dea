/*
 * Wraps SchoolRepo.getSchools as a UseCase that produces the list of SchoolResp entries.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取所有学校列表
 */
public class SchoolsUseCase extends UseCase<DefaultReq, List<SchoolResp>> {

    /**
     * Assigned only in the injected constructor and read on every build of the stream.
     */
    private SchoolRepo mSchoolsRepo;

    @Inject
    public SchoolsUseCase(SchoolRepo schoolsRepo) {
        this.mSchoolsRepo = schoolsRepo;
    }

    /**
     * The DefaultReq argument is not passed on, so the list depends only on what getSchools
     * returns, and that Observable is returned unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return mSchoolsRepo.getSchools();
    }
}
