/*
 * Pairs a question with its answer; both are created at construction, so neither field starts out
 * null.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.feature.login.presentation.model.Question;

public class QA {
    public Question question = new Question();
    public Answer answer = new Answer();
}
