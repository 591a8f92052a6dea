/*
 * Request model for a single quick-exam answer: its content and content type, answer type and an
 * optional option index.
 */
package cn.galtalor.summer.feature.qucikexam.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class QuickAnswer implements IReq {
    public String id;
    public int content_type;
    public String content;
    public String content_url;
    public int answer_type;
    /**
     * Declared as Integer rather than int, so it can be left null when no option applies.
     */
    public Integer option_index;
}
