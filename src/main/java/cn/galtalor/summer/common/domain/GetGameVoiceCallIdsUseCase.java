/*
 * Fetches game voice-call user ids by handing the GetGameVoiceCallInfoReq unchanged to
 * CommonRepo.getGameVoiceCallUserIds and returning that Observable, declared for GameVoiceCallInfo
 * results.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.GameVoiceCallInfo;
import cn.galtalor.summer.common.model.req.GetGameVoiceCallInfoReq;

import javax.inject.Inject;

import rx.Observable;

public class GetGameVoiceCallIdsUseCase extends UseCase<GetGameVoiceCallInfoReq, GameVoiceCallInfo> {

    CommonRepo repo;

    @Inject
    public GetGameVoiceCallIdsUseCase(CommonRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetGameVoiceCallInfoReq req) {
        return repo.getGameVoiceCallUserIds(req);
    }
}
