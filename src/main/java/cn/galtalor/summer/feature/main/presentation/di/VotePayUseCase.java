/*
 * Turns a VotePayReq into one CommonRepo.votePay call and returns the repository's Observable as
 * the use case's stream. The result type is Object, so callers get no typed payload here.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.VotePayReq;

import javax.inject.Inject;

import rx.Observable;

public class VotePayUseCase extends UseCase<VotePayReq, Object> {
    CommonRepo repo;
    @Inject
    public VotePayUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(VotePayReq votePayReq) {
        // The request's fields are read without a null check, so a null votePayReq throws a
        // NullPointerException here before the repo is reached.
        return repo.votePay(votePayReq.aId, votePayReq.summer_coins_count, votePayReq.scope, votePayReq.anonymous);
    }
}
