package cn.galtalor.summer.feature.login.presentation.model;

import android.content.Context;
import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a paper. question_type: 1 essay, 2 choice, 3 voice, 4 video. content_type: 1 text,
 * 2 voice, 3 video; for a text question content holds the title, otherwise content_url holds the
 * media.
 */
public class Question {

    public static final int question_type_essay = 1;
    public static final int question_type_choice = 2;
    public static final int question_type_voice = 3;
    public static final int question_type_video = 4;

    public static final int content_type_text = 1;
    public static final int content_type_audio = 2;
    public static final int content_type_video = 3;

    private String id;
    private int question_type;
    private int content_type;
    private String content;
    private String content_url;
    private List<String> options;

    /**
     * The answer a reader gave, and the author, as the server returns them with a paper.
     */
    public Answer answer;
    public User user;

    /**
     * Local only: the recorded file before upload and the voice length in seconds.
     */
    private transient String recordPath;
    public transient int voice_len;

    public Question() {
        question_type = question_type_essay;
        content_type = content_type_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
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

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * Checks the question and clears what its types do not use, as Answer.prepareSubmit does for
     * answers. A text question needs its title, a voice or video one its uploaded media, a choice
     * question at least two filled options. Shows a toast and returns false when it is incomplete.
     */
    public boolean prepareSubmit(Context context, int index) {
        if (content_type == content_type_text) {
            content_url = null;
        } else {
            content = null;
        }
        if (question_type == question_type_choice) {
            List<String> filled = new ArrayList<>();
            if (options != null) {
                for (String option : options) {
                    if (!TextUtils.isEmpty(option)) {
                        filled.add(option);
                    }
                }
            }
            options = filled;
        } else {
            options = null;
        }

        boolean isSubmitInvalid;
        if (content_type == content_type_text) {
            isSubmitInvalid = TextUtils.isEmpty(content);
        } else {
            isSubmitInvalid = TextUtils.isEmpty(content_url);
        }
        if (!isSubmitInvalid && question_type == question_type_choice && options.size() < 2) {
            isSubmitInvalid = true;
        }
        if (isSubmitInvalid) {
            // index is zero-based, so index 0 is shown as question 1.
            ToastUtils.show("第" + (index + 1) + "题还没有出完");
            return false;
        }
        return true;
    }

    /**
     * The five parts of a get-lover wall post, sent together as one JSON string in the post's
     * content.
     */
    public static class GetLoverContent {
        public String title;
        public String personal_data;
        public String hobby;
        public String future;
        public String hope;

        public GetLoverContent(String title, String personal_data, String hobby, String future, String hope) {
            this.title = title;
            this.personal_data = personal_data;
            this.hobby = hobby;
            this.future = future;
            this.hope = hope;
        }
    }
}
