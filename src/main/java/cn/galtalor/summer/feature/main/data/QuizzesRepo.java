/*
 * Wraps three quiz calls. Each method asks ServiceGenerator for a QuizzesService and unpacks its
 * request object into path and query values.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuizzeReq;

import javax.inject.Inject;

import rx.Observable;

public class QuizzesRepo {

    @Inject
    public QuizzesRepo() {
    }

    public Observable<Quizee> getQuizzes(GetQuizzeReq req) {
        // Only the id of req is used, as the quiz_id path value.
        return ServiceGenerator.createService(QuizzesService.class)
                .getQuizzes(req.getId());
    }

    /**
     * str1 is the quiz id, str2 the reply text.
     */
    public Observable<Object> postQuizzeReadReply(StringReq req) {
        return ServiceGenerator.createService(QuizzesService.class)
                .postQuizzeReadReply(req.str1, req.str2);
    }

    /**
     * Sends a PUT carrying only the id in the path, with no body.
     */
    public Observable<Object> putQuizzeImageReadState(IdReq req) {
        return ServiceGenerator.createService(QuizzesService.class)
                .putQuizzeImageReadState(req.getId());
    }
}
