/*
 * Repository for papers that forwards to PapersService. createPaper posts the whole QuestionReq,
 * while getPaper reads only the id from its PaperReq.
 */
package cn.galtalor.summer.feature.login.data;

import static cn.galtalor.summer.base.data.ServiceGenerator.createService;

import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import javax.inject.Inject;

import rx.Observable;

public class PapersRepo {
    @Inject
    public PapersRepo() {

    }

    public Observable<PaperRes> createPaper(QuestionReq req) {
        return createService(PapersService.class).createPaper(req);
    }

    public Observable<PaperRes> getPaper(PaperReq req) {
        // The id fills the {id} path segment, so it must not be null, because Retrofit rejects
        // null path values.
        return createService(PapersService.class).getPaper(req.getId());
    }
}
