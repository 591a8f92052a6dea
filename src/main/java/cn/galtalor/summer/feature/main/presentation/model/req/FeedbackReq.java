/*
 * Sends feedback text with a contact. images is a public field set after construction and stays
 * null unless a caller sets it.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class FeedbackReq implements IReq {
    public String content;
    public String contact;
    public List<ImageExt> images;

    public FeedbackReq(String content, String contact) {
        this.content = content;
        this.contact = contact;
    }
}
