/*
 * Use case that fetches voice room categories from RoomModel as a list of RoomSettingBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomCategoriesCase extends UseCase<RoomReq, List<RoomSettingBean>>{

    RoomModel repo;

    @Inject
    public GetRoomCategoriesCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        return repo.voiceRoomCategories();
    }
}
