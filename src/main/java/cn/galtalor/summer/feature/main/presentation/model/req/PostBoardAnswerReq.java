/*
 * Deprecated request for answering a question, either with content or by voting for an option. Its
 * boxed Integer fields let optional values stay null instead of defaulting to 0.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

@Deprecated
public class PostBoardAnswerReq implements IReq {

    /**
     * question_id	string	是	问题ID
     * answer_type	int	是	0：回答/回忆；1：投票
     * content_type	int	否	回答/回忆内容类型[image/audio/text/image+audio]
     * content	string	否	回答/回忆文字内容
     * content_url	string	否	回答/回忆媒体内容
     * option_index	int	否	选项序号，0表示第一个选项，以此类推
     */

    private String questionId;
    private Integer answer_type;  //0：回答/回忆；1：投票
    private Integer content_type;  //回答/回忆内容类型[image/audio/text/image+audio]
    private String content;  //回答/回忆文字内容
    private String content_url;
    private Integer option_index; //选项序号，0表示第一个选项，以此类推

    /**
     * Takes all six values at once, and optional ones may be null. To vote for the third option,
     * pass answer_type 1 and option_index 2 with null content fields. A text answer passes
     * answer_type 0 and a null option_index.
     */
    public PostBoardAnswerReq(String questionId, Integer answer_type, Integer content_type, String content, String content_url, Integer option_index) {
        this.questionId = questionId;
        this.answer_type = answer_type;
        this.content_type = content_type;
        this.content = content;
        this.content_url = content_url;
        this.option_index = option_index;
    }

    /**
     * The getters and setters below pass values through unchanged.
     */
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(Integer answer_type) {
        this.answer_type = answer_type;
    }

    public Integer getContent_type() {
        return content_type;
    }

    public void setContent_type(Integer content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public Integer getOption_index() {
        return option_index;
    }

    public void setOption_index(Integer option_index) {
        this.option_index = option_index;
    }
}
