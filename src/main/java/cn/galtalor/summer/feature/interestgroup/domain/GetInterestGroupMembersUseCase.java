/*
 * Lists the members of an interest group as User objects. It uses the topics request type
 * GetInterestTopicsReq as the query passed to the repository's getGroupMembers.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestGroupMembersUseCase extends UseCase<GetInterestTopicsReq, List<User>> {

    /**
     * The injected constructor fills this field, and buildUseCaseObservable reads it on each
     * build.
     */
    InterestGroupRepo repo;

    @Inject
    public GetInterestGroupMembersUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestTopicsReq getInterestTopicsReq) {
        // The request is passed through unchanged, so paging or group selection is up to the
        // request and the repo.
        return this.repo.getGroupMembers(getInterestTopicsReq);
    }
}
