/*
 * Request for activity lists with limit and offset paging, a since cursor, a sort and optional
 * filters. The two constructors serve different lists. One builds a feed request and copies the
 * stored school filter into scope. The other targets one user's or one achievement's activities.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.IReq;

public class GetActivitiesReq implements IReq {

    private String since;
    private int limit;
    private String scope;
    private int offset;
    public String filter;
    public String sort;
    public String userId;
    public String school_id;
    public String achievementId;
    public String hobbyId;
    public String getSchool_id() {
        return school_id;
    }
    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public GetActivitiesReq(String since, int limit, int offset, String sort) {
        this.since = since;
        this.limit = limit;
        // Read once here, so a later change to the stored filter does not reach a request already
        // built; setScope can still override it.
        this.scope = SummerKeeper.readSchoolFilter();
        this.offset = offset;
        this.sort = sort;
    }

    /**
     * Leaves since, sort and scope null, so no stored filter is read.
     */
    public GetActivitiesReq(int limit, int offset, String userId, String achievementId) {
        this.userId = userId;
        this.limit = limit;
        this.achievementId = achievementId;
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public String getScope() {
        return scope;
    }

    public String getSince() {
        return since;
    }

    public int getLimit() {
        return limit;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
