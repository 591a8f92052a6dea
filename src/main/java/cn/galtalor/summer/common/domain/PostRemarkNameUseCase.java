/*
 * Posts a RemarkNameInfo through CommonRepo.postRemarkName. A model from the main feature package
 * is passed as the request in place of a dedicated Req class.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.res.RemarkNameInfo;

import javax.inject.Inject;

import rx.Observable;

public class PostRemarkNameUseCase extends UseCase<RemarkNameInfo, Object> {

    CommonRepo repo;

    @Inject
    public PostRemarkNameUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RemarkNameInfo remarkNameInfo) {
        return repo.postRemarkName(remarkNameInfo);
    }
}
