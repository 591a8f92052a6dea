/*
 * Both values are fixed in the constructor and only readable through getters, so each report needs
 * a new instance.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * id is the reported item, content the reason.
 */
public class ReportReq implements IReq {
    private String id;
    private String content;

    public ReportReq(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
