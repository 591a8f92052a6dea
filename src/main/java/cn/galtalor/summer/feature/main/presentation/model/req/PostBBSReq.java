/*
 * Request for a new BBS post: a title, content as a list of rich-text items, and a channel id.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.feature.main.presentation.model.RichTextItem;

import java.util.List;

public class PostBBSReq implements IReq {
    public String title;
    public String channel_id;
    public List<RichTextItem> content;

    public PostBBSReq(String title, List<RichTextItem> content) {
        this.content = content;
        this.title = title;
    }

    /**
     * Leaves all fields null so they can be assigned afterwards.
     */
    public PostBBSReq() {

    }
}
