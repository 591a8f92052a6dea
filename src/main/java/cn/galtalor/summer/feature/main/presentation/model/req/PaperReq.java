/*
 * Carries a paper id fixed at construction. tips_type is a public field that stays 0 unless a
 * caller sets it.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PaperReq implements IReq {
    private String id;
    public int tips_type;

    public PaperReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
