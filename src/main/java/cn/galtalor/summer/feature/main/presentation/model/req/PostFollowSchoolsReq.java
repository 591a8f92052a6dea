/*
 * Request holding the list of school ids to follow.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;

public class PostFollowSchoolsReq implements IReq {

    public List<String> school_ids;

    public PostFollowSchoolsReq(List<String> school_ids) {
        this.school_ids = school_ids;
    }
}
