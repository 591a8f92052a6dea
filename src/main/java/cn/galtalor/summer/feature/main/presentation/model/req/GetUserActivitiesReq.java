/*
 * Request for one user's activities with a since cursor, limit, offset and a time_limit flag. Each
 * constructor adds fields to the one before it. Any field that is not passed keeps its default of
 * null, 0 or false.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetUserActivitiesReq implements IReq {

    private String userId;
    private String since;
    private int limit;
    public int offset;

    /**
     * Only the five-argument constructor sets this; the others leave it false.
     */
    public boolean time_limit;

    /**
     * Leaves every field at its default. Offset, time_limit and the user id can be set afterwards,
     * but since and limit cannot.
     */
    public GetUserActivitiesReq() {
    }

    /**
     * since stays null and time_limit stays false.
     */
    public GetUserActivitiesReq(String userId, int limit, int offset) {
        this.userId = userId;
        this.limit = limit;
        this.offset = offset;
    }

    public GetUserActivitiesReq(String userId, String since, int limit, int offset) {
        this.userId = userId;
        this.since = since;
        this.limit = limit;
        this.offset = offset;
    }

    public GetUserActivitiesReq(String userId, String since, int limit, int offset, boolean time_limit) {
        this.userId = userId;
        this.since = since;
        this.limit = limit;
        this.offset = offset;
        this.time_limit = time_limit;
    }

    public String getSince() {
        return since;
    }

    public int getLimit() {
        return limit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
