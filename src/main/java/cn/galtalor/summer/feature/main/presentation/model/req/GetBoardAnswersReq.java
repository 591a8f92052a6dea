/*
 * Asks for one page of answers to the question in question_id. offset and limit choose the page,
 * and sort and filter take the string values noted beside them. All fields are public and set
 * together by the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetBoardAnswersReq implements IReq {
    public int offset;
    public int limit;
    public String question_id;
    public String sort;  //top / new
    public String filter;  //all / about_me

    public GetBoardAnswersReq(int offset, int limit, String question_id, String sort, String filter) {
        this.offset = offset;
        this.limit = limit;
        this.question_id = question_id;
        this.sort = sort;
        this.filter = filter;
    }
}
