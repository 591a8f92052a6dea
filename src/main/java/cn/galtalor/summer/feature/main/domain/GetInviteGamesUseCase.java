/*
 * Fetches the list of invite games from ConfigRepo, passing the DefaultReq through unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInviteGamesUseCase extends UseCase<DefaultReq, List<SummerGame>> {

    ConfigRepo repo;

    @Inject
    public GetInviteGamesUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * The repository's Observable is returned directly. The raw return type does not check the
     * emitted items against List<SummerGame>, so the repository has to emit that type.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getInviteGames(defaultReq);
    }
}
