/*
 * Unpacks name, author, duration and url from a MusicReq, hands them to RoomModel.uploadMusic in
 * that order, and returns its Observable as this use case's result.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.entity.MusicReq;

import javax.inject.Inject;

import rx.Observable;

public class UploadBGMCase extends UseCase<MusicReq, Music> {

    RoomModel repo;
    @Inject
    public UploadBGMCase(RoomModel repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MusicReq musicReq) {
        // The arguments are positional, so the order must match uploadMusic's parameter order.
        return repo.uploadMusic(musicReq.getName(), musicReq.getAuthor(), musicReq.getDuration(), musicReq.getUrl());
    }

}
