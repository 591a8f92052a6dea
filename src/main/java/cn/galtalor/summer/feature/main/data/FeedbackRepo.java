/*
 * Sends the user's feedback: postFeedbacks gets a FeedbackService from ServiceGenerator, hands it
 * the whole request as the body, and returns its Observable with no mapping or error handling
 * here.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackRepo {

    @Inject
    public FeedbackRepo() {
    }

    public Observable<Object> postFeedbacks(FeedbackReq req) {
        return ServiceGenerator.createService(FeedbackService.class)
                .postFeedbacks(req);
    }
}
