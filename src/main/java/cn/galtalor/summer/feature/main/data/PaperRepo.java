/*
 * Loads a paper and submits answers to its quizzes through PaperService, returning each Observable
 * unchanged.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PaperRepo {

    @Inject
    public PaperRepo() {
    }

    /**
     * The id goes in the path and tips_type as a query parameter. tips_type is an int, so it is
     * always sent, even when it is 0.
     */
    public Observable<PaperRes> getPaper(PaperReq req) {
        return ServiceGenerator.createService(PaperService.class)
                .getPaper(req.getId(), req.tips_type);
    }

    /**
     * paper_id is transient in the request, so it is sent in the path only.
     */
    public Observable<List<Quizee>> doQuizzes(QuizzesReq req) {
        return ServiceGenerator.createService(PaperService.class)
                .doQuizzes(req.getPaper_id(), req);
    }
}
