/*
 * Fetches the discovery menus by passing an IntReq straight to the config repository and returning
 * its Observable without any mapping.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetDiscoveryMenusUseCase extends UseCase<IntReq, List<DiscoveryMenu>> {

    ConfigRepo repo;

    @Inject
    public GetDiscoveryMenusUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * The raw Observable return type does not make the compiler check the emitted items against
     * List<DiscoveryMenu>, so the repository has to emit that type.
     */
    @Override
    protected Observable buildUseCaseObservable(IntReq req) {
        return repo.getDiscoveryMenu(req);
    }
}
