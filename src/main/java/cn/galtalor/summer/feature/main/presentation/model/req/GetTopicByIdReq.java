/*
 * Carries the id of the topic to load. It is fixed by the constructor and has only a getter.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetTopicByIdReq implements IReq {
    private String id;

    public GetTopicByIdReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
