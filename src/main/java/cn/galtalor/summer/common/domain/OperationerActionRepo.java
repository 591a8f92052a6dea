/*
 * Posts an operation's scope, id and status, taken from an OperationActionReq, through
 * OperationerActionService and returns the service's Observable.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.OperationActionReq;

import javax.inject.Inject;

import rx.Observable;

public class OperationerActionRepo {

    @Inject
    public OperationerActionRepo() {
    }

    public Observable<Object> postOperation(OperationActionReq req) {
        // A service is obtained from ServiceGenerator on every call instead of being kept in a
        // field.
        return ServiceGenerator.createService(OperationerActionService.class).postOperation(req.scope, req.id, req.status);
    }
}
