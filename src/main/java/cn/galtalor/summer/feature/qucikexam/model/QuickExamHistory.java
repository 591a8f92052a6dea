/*
 * Response model for one answer in quick-exam history, holding the answer fields together with the
 * question, the answering user, a creation time and attached images, plus a few fields used only
 * on the client.
 */
package cn.galtalor.summer.feature.qucikexam.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

public class QuickExamHistory implements IResp {
    public String id;
    public int content_type;
    public String content;
    public String content_url = "";
    public int answer_type;
    public int option_index;
    public Question question;
    public String created_at;
    public User user;
    public List<ImageExt> images;

    /**
     * The fields from here down hold display and playback state on the client.
     */
    public boolean show;
    public String recordPath;
    /**
     * Marked transient, so Java serialization skips it and its value is not kept with the rest of
     * the object.
     */
    public transient int voice_len;
}
