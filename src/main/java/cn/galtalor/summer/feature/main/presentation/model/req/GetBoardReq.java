/*
 * Query for board lists with paging, sort, category, filter, show scope and school. Four
 * constructors fill different subsets of the fields. Any field a constructor skips stays null, or
 * 0 for offset and question_type.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetBoardReq implements IReq {
    private String since;
    /**
     * No constructor sets this, so it stays 0 unless assigned directly.
     */
    public int question_type;  //问题类型：0问答，1回忆
    /**
     * Boxed, so it may be null, while offset defaults to 0.
     */
    private Integer limit;
    private int offset;
    public String sort;  //可选值：new，hot，悬赏：bounty，选项：voting
    public String category_id; //可选传分类id，用于分类中的刷新
    public String filter;  //一键过滤,可选值：school,nearby，我的关注：my_follow
    private String show_scope;  //选传，school或者nearby,等于school时，则展示同学圈的列表。用于,切换校内/校外

    private String school_id;  //学校id

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getShow_scope() {
            return show_scope;
     }

    public void setShow_scope(String show_scope) {
        this.show_scope = show_scope;
    }

    /**
     * Full form, setting every field except question_type.
     */
    public GetBoardReq(String since, Integer limit, int offset, String sort, String category_id, String filter, String show_scope, String school_id) {
        this.since = since;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
        this.category_id = category_id;
        this.filter = filter;
        this.show_scope = show_scope;
        this.school_id = school_id;
    }

    /**
     * Paging and sort only; category, filter, scope and school stay null.
     */
    public GetBoardReq(String since, Integer limit, int offset, String sort) {
        this.since = since;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
    }

    /**
     * Scope-switch form; since and sort stay null.
     */
    public GetBoardReq(Integer limit, int offset, String show_scope) {
        this.limit = limit;
        this.offset = offset;
        this.show_scope = show_scope;
    }

    /**
     * Filter form without a since cursor; category_id and show_scope stay null.
     */
    public GetBoardReq(Integer limit, int offset, String sort, String filter,String school_id) {
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
        this.filter = filter;
        this.school_id = school_id;
    }

    public int getOffset() {
        return offset;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
