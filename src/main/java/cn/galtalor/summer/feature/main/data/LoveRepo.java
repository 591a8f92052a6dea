/*
 * Likes or unlikes a user. Both methods take only the loverId from the request, put it in the
 * LoveService path, and return the server's user list as the Observable.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.req.LoveReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoveRepo {

    @Inject
    public LoveRepo() {
    }

    public Observable<List<User>> love(LoveReq req) {
        return ServiceGenerator.createService(LoveService.class)
                .love(req.getLoverId());
    }

    public Observable<List<User>> unlove(LoveReq req) {
        return ServiceGenerator.createService(LoveService.class)
                .unlove(req.getLoverId());
    }
}
