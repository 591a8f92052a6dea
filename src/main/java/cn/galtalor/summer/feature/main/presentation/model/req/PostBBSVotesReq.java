/*
 * Request holding the id of a BBS post to vote on.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostBBSVotesReq implements IReq {

    public String post_id;

    public PostBBSVotesReq(String post_id) {
        this.post_id = post_id;
    }
}
