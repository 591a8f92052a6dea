package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * One share of an item (question, activity, secret ...), counted by the server.
 */
public class ShareEventToSummerReq implements IReq {
    public String target_type;
    public String target_id;

    public ShareEventToSummerReq(String target_type, String target_id) {
        this.target_type = target_type;
        this.target_id = target_id;
    }
}
