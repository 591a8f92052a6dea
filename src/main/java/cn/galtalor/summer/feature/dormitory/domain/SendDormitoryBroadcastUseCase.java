/*
 * Sends a StringReq to the injected CommonRepo's sendDormitoryBroadcast and returns its
 * Observable, declared through the UseCase type parameters as producing DormitoryInfo.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Send Dormitory Broadcast Use Case
 *
 */
public class SendDormitoryBroadcastUseCase extends UseCase<StringReq, DormitoryInfo> {
    CommonRepo repo;

    @Inject
    public SendDormitoryBroadcastUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq sendDormBroadcastReq) {
        // The request string is handed over without any length or emptiness check here.
        return repo.sendDormitoryBroadcast(sendDormBroadcastReq);
    }
}
