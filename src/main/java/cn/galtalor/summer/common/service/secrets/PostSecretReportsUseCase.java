/*
 * Submits a report about a secret: buildUseCaseObservable passes the ReportReq to
 * SecretsRepo.postSecretReports, which sends its id separately and the full request alongside. The
 * ReportRes Observable is returned unchanged.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import javax.inject.Inject;

import rx.Observable;

public class PostSecretReportsUseCase extends UseCase<ReportReq, ReportRes> {

    SecretsRepo secretsRepo;

    @Inject
    public PostSecretReportsUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<ReportRes> buildUseCaseObservable(ReportReq req) {
        return secretsRepo.postSecretReports(req);
    }
}
