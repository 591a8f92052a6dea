/*
 * Request holding the id of an activity to like, set at construction.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class ActivitiesVotesReq implements IReq {

    /**
     * 同学圈点赞 Req
     */
    private String activity_id;

    /**
     * Takes the activity id; the setter can replace it later.
     */
    public ActivitiesVotesReq(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
