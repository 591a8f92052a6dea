/*
 * Request holding the id of a BBS post whose voters are wanted.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetBBSVotersReq implements IReq {

    public String post_id;

    public GetBBSVotersReq(String post_id) {
        this.post_id = post_id;
    }
}
