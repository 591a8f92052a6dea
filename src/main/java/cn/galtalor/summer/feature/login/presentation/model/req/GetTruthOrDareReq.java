/*
 * Request carrying only the int type given at construction.
 */
package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetTruthOrDareReq implements IReq {

    public int type;

    public GetTruthOrDareReq(int type) {
        this.type = type;
    }
}
