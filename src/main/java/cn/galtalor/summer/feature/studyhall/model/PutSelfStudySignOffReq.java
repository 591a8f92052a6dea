/*
 * Request body for signing off a self-study. StudyHallRepo also uses its id as the URL path
 * segment, and description, score and status travel with it.
 */
package cn.galtalor.summer.feature.studyhall.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PutSelfStudySignOffReq implements IReq {
    public String self_study_id;
    public String description;
    public int score;
    public String status;

    public PutSelfStudySignOffReq(String self_study_id, String description, int score, String status) {
        this.self_study_id = self_study_id;
        this.description = description;
        this.score = score;
        this.status = status;
    }
}
