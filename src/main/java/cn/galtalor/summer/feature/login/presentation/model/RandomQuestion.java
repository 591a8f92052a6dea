package cn.galtalor.summer.feature.login.presentation.model;

import java.util.List;

/**
 * A question suggested by the server for the given type: its text and, for choice questions, its
 * options.
 */
public class RandomQuestion {
    public String id;
    public int question_type;
    public String content;
    public List<String> options;
}
