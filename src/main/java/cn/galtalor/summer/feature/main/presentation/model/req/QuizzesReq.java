/*
 * Request body for submitting a set of quiz answers, together with a rating, a note, images and
 * two flags. The constructor copies the given answers into a new list and clears each answer's
 * record path before the object is sent.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.Answer;

import java.util.ArrayList;
import java.util.List;

public class QuizzesReq implements IReq {

    /**
     * Marked transient, so serializers that honour the keyword leave it out of the body; it is
     * kept only so callers can read it back.
     */
    private transient String paper_id;
    private List<Answer> answers;
    private int rate;
    private String note;
    private List<ImageExt> images;
    private boolean burn_after_reading;
    private boolean passed_read;

    public QuizzesReq(String paper_id, List<Answer> answers, int rate, String note, List<ImageExt> images, boolean burn_after_reading, boolean passed_read) {
        this.paper_id = paper_id;
        this.rate = rate;
        this.note = note;
        this.images = images;
        this.burn_after_reading = burn_after_reading;
        this.passed_read = passed_read;
        // A new list is always made, so a null answers argument gives an empty list, not null.
        // Only the list is new: the Answer objects still belong to the caller, so the record-path
        // clearing below changes them as well.
        this.answers = new ArrayList<>();
        if (answers != null) {
            this.answers.addAll(answers);
        }
        if (this.answers != null) {
            for (Answer answer : this.answers) {
                answer.setRecordPath(null);
            }
        }
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
