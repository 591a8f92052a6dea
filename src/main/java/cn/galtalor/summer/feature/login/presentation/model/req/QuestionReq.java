package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

/**
 * Creates a paper from its questions, its description and its paper type.
 */
public class QuestionReq implements IReq {

    public List<Question> questions;
    public String description;
    public int paper_type;

    public QuestionReq(List<Question> questions, String description, int paper_type) {
        this.questions = questions;
        this.description = description;
        this.paper_type = paper_type;
    }
}
