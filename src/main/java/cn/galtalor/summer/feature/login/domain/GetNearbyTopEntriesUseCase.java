/*
 * Supplies the nearby top entries from ConfigRepo.getNeaybyTopEntries(). The request is ignored,
 * and the repository's Observable, declared as a list of NearbyTopEntry, is returned as is.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.NearbyTopEntry;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyTopEntriesUseCase extends UseCase<DefaultReq, List<NearbyTopEntry>> {

    /**
     * Package-visible field, so classes in this package can read or reassign the ConfigRepo after
     * injection.
     */
    ConfigRepo repo;

    @Inject
    public GetNearbyTopEntriesUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        // Every execution issues this identical call, since nothing from req can vary it.
        return repo.getNeaybyTopEntries();
    }
}
