/*
 * Carries the id of the question to fetch. It is set once in the constructor and has no setter.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetQuestionByIdReq implements IReq {
    private String id;

    public GetQuestionByIdReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
