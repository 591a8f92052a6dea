/*
 * Vote on one option of a wall question; option_index is stored unchecked, so any int, negative
 * included, is kept as given.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class VoteWallQuestionReq implements IReq {

    public String question_id;
    public int option_index;

    public VoteWallQuestionReq(String question_id, int option_index) {
        this.question_id = question_id;
        this.option_index = option_index;
    }
}
