/*
 * An event that carries one WallQuestion, given at construction.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class QuestionScoreEvent {
    public WallQuestion question;

    public QuestionScoreEvent(WallQuestion question) {
        this.question = question;
    }
}
