/*
 * Pairs a music id with a favorite flag; both fields are public and are set by the only
 * constructor.
 */
package cn.galtalor.summer.feature.room.entity;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CollectReq implements IReq{

    public String music_id;
    public boolean is_favorite;

    public CollectReq(String music_id, boolean is_favorite){
        this.music_id = music_id;
        this.is_favorite = is_favorite;
    }

}
