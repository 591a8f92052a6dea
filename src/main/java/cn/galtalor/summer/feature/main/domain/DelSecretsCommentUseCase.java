/*
 * Deletes a comment through SecretsRepo by passing the DelCommentReq straight to delComment and
 * returning that repo's observable as the use case stream.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelSecretsCommentUseCase extends UseCase<DelCommentReq, Comment>{

    SecretsRepo repo;

    @Inject
    public DelSecretsCommentUseCase(SecretsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq delCommentReq) {
        // Because the return type is a raw Observable, the compiler does not check that the repo
        // emits Comment items.
        return repo.delComment(delCommentReq);
    }
}
