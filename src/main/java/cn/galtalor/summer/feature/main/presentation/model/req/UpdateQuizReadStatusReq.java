/*
 * Request naming the single quiz whose read status is to be updated; quiz_id is set in the
 * constructor and can be replaced through its setter.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class UpdateQuizReadStatusReq implements IReq {

    private String quiz_id;

    public UpdateQuizReadStatusReq(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }
}
