/*
 * Holds one answer to a question and validates it just before sending. The answer type decides
 * which input is required, and the content type decides whether text or the url survives.
 * prepareSubmit must run last before submission, because it clears the unused inputs and reports a
 * missing answer with a toast. The field named _public is written under the key public, while
 * transient fields stay out of serialization.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import android.content.Context;
import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ToastUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer implements IReq {

    private String questionId;
    /**
     * Expected to hold one of the answer_type_* codes. Any other value, including the default 0,
     * falls into the url-required branch of prepareSubmit.
     */
    private int answer_type;
    public static final int answer_type_general = 1;//综合型
    public static final int answer_type_select = 2;//选择型
    public static final int answer_type_audio = 3;//语音型
    public static final int answer_type_video = 4;//视频型

     /**
      * prepareSubmit tests only content_type_text; the audio code, the video code and any other
      * value are all treated as media, which clears content.
      */
     public static final int content_type_text = 1;
     public static final int content_type_audio = 2;
     public static final int content_type_video = 3;
    private int content_type;
    private String content;
    private String content_url;//语音或视频
    /**
     * -1 means no option chosen. The no-arg constructor starts here, and prepareSubmit forces this
     * value for every non-select answer.
     */
    private int option_index;//选择题答案索引
    public String to_answer_id;//回复的回答id
    /**
     * transient, so the duration stays on the object locally and is left out of serialization.
     */
    public transient int voice_len;//语音回答的语音时长

    private boolean anonymous;//是否匿名

    public String identity_id;

    private String to_user_id;//回答给哪个用户
    /**
     * The key is public, which is a Java keyword and cannot be used as a field name.
     */
    @SerializedName("public")
    private boolean _public = false;//是否公开
    public List<ImageExt> images;//图片答案支持
    /**
     * Defaults: empty url, text content type, and no option chosen. answer_type stays 0, which
     * matches no constant, so prepareSubmit requires a url. That url is then nulled because the
     * type is text, so a bare new Answer() always fails validation.
     */
    public Answer() {
        content_url = "";
        content_type = 1;
        option_index = -1;
    }

    /**
     * Unlike the no-arg constructor, answer_type and content_type stay 0 here, and option_index
     * stays 0 rather than -1.
     */
    public Answer(String questionId, String content, boolean anonymous, String to_user_id) {
        content_url = "";
        this.questionId = questionId;
        this.content = content;
        this.anonymous = anonymous;
        this.to_user_id = to_user_id;
    }

    /**
     * Sets every answer input. questionId stays null unless it is set later through setQuestionId.
     */
    public Answer (int answer_type, int content_type, String content, String content_url, int option_index) {
        this.answer_type = answer_type;
        this.content_type = content_type;
        this.content = content;
        this.content_url = content_url;
        this.option_index = option_index;
    }

    /**
     * Sets the same inputs as the previous constructor, plus the question id.
     */
    public Answer (String questionId, int answer_type, int content_type, String content, String content_url, int option_index) {
        this.questionId = questionId;
        this.answer_type = answer_type;
        this.content_type = content_type;
        this.content = content;
        this.content_url = content_url;
        this.option_index = option_index;
    }

    private String recordPath;

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public boolean is_public() {
        return _public;
    }

    public void set_public(boolean _public) {
        this._public = _public;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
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

    public int getOption_index() {
        return option_index;
    }

    public void setOption_index(int option_index) {
        this.option_index = option_index;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    //校验、提交前整理
    public boolean prepareSubmit(Context context, int index) {
        // Mutates the object before deciding, so the unused inputs are already cleared even when
        // the call returns false.
        boolean isSubmitInvalid = false;
        //非选择题则清空选项
        if (answer_type != Answer.answer_type_select)
            option_index = -1;
        //非文字回答则文字回答清空；文字回答则语音及路径清空
        if (content_type == Answer.content_type_text)
            content_url = null;
        else
            content = null;

        // The checks run after the clearing, so they only see what will be sent. For example, a
        // select answer with option_index 2 passes, and text or url no longer matters.
        if (Answer.answer_type_select == answer_type) {
            // Only -1 fails; an out-of-range index still passes this check.
            if (option_index == -1)
                isSubmitInvalid = true;
        } else if (Answer.answer_type_general == answer_type) {
            // After the clearing, only the input that matches content_type can be non-empty. A
            // general answer with content_type 1 and text "hi" passes, while the same answer with
            // content_type 3 has its text nulled and needs a url.
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(content_url))
                isSubmitInvalid = true;
        } else {
            // Audio, video and unknown answer types need a url. For example, answer_type 3 with
            // content_type 1 always fails, because the url was just nulled.
            if (TextUtils.isEmpty(content_url))
                isSubmitInvalid = true;
        }
        if (isSubmitInvalid) {
            // index is zero-based: index 0 shows question 1 in the message passed to
            // ToastUtils.show.
            ToastUtils.show("第" + (index + 1) + "题还没有回答");
            return false;
        }
        return true;
    }
}
