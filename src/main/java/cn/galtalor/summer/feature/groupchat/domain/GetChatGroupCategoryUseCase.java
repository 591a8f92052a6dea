/*
 * Fetches the list of chat group categories through the configuration repository rather than
 * GroupChatRepo: buildUseCaseObservable forwards the DefaultReq unchanged to
 * ConfigRepo.getChatGroupCategory and returns its Observable, with a result type of List of
 * ChatGroupCategory.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.main.data.ConfigRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetChatGroupCategoryUseCase extends UseCase<DefaultReq, List<ChatGroupCategory>> {

    ConfigRepo repo;

    @Inject
    public GetChatGroupCategoryUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getChatGroupCategory(defaultReq);
    }
}
