/*
 * An answer sheet as parsed from the server: the paper and the given answers, the marking result
 * in status, score, rate, comment and note, and photos with their burn-after-reading state. Among
 * the private fields, only status, read_status, score and comment have setters, so these are the
 * ones code can change on a loaded sheet.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import java.util.List;

/**
 * One answer sheet to a user's paper. status: 0 待批改, 1 通过, 2 未通过; read_status 0 未读.
 */
public class Quizee {
    private String id;
    private User user;
    private PaperRes paper;
    private List<Answer> answers;
    private int status;
    private int read_status;
    private int score;
    /**
     * rate has a getter but no setter, unlike score.
     */
    private int rate;
    private String comment;
    private String note;
    public List<ImageExt> images;
    /**
     * images_status goes with the images list; QuizzesService.putQuizzeImageReadState is the call
     * that reports those photos as seen.
     */
    public int images_status;
    public boolean is_burned;//阅后即焚的图片是否已焚毁
    /**
     * burn_after_reading and is_burned are separate flags, so a sheet can hold burn-after-reading
     * photos that are not burned yet.
     */
    public boolean burn_after_reading;
    public boolean passed_read;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public PaperRes getPaper() {
        return paper;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNote() {
        return note;
    }
}
