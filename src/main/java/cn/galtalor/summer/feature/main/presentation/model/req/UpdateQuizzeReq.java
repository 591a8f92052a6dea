package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Marks an answer sheet: status 1 通过 / 2 未通过, with a reject tag and a comment.
 */
public class UpdateQuizzeReq implements IReq {
    private transient String id;
    public int status;
    public int reject_tag;
    public String comment;

    public UpdateQuizzeReq(String id, int status, int reject_tag, String comment) {
        this.id = id;
        this.status = status;
        this.reject_tag = reject_tag;
        this.comment = comment;
    }

    public String getId() {
        return id;
    }
}
