/*
 * Use case that asks the shared repository to extend a chat's time. It passes the request's two
 * strings through and returns the observable that the repository gives back.
 */
package cn.galtalor.summer.third.ease.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;

import javax.inject.Inject;

import rx.Observable;

public class ExtendChatTimeUseCase
        extends UseCase<StringReq, GroupOrRoomSimpleInfo> {

    CommonRepo repo;

    @Inject
    public ExtendChatTimeUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq request) {
        // str1 and str2 go to the repository in that order; the request is not checked here.
        return repo.extendChatTime(request.str1,request.str2);
    }
}
