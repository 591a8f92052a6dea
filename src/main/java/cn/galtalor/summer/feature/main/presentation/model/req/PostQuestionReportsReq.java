/*
 * Reports a question with a reason. question_id is transient, so Java serialization and Gson's
 * default settings leave it out, and only reason is written.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostQuestionReportsReq implements IReq {
    public transient String question_id;
    public String reason;

    public PostQuestionReportsReq(String question_id, String reason) {
        this.question_id = question_id;
        this.reason = reason;
    }
}
