/*
 * id, user and questions are private and read-only. description, paper_type, tips, voted and
 * can_quiz are public fields with no accessors. getQuestions returns the stored list itself, so
 * changing it changes this object, and it is null if the field was never filled.
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

/**
 * A user's paper (exam): the questions others answer to become friends.
 */
public class PaperRes implements IResp {
    private String id;
    private User user;
    private List<Question> questions;
    public String description;
    public int paper_type;
    public String tips;
    public boolean voted;
    public boolean can_quiz;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
