/*
 * Request body listing sticker ids plus an action type; the constructor sets only the ids, and the
 * action type stays null until the repository fills it.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;

public class SummerEmojiconCollectIdsReq implements IReq{

    private String action_type;
    /**
     * For a sort request this list is sent in the order given, so its order carries the new
     * arrangement.
     */
    private List<String> sticker_ids;

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public List<String> getSticker_ids() {
        return sticker_ids;
    }

    public void setSticker_ids(List<String> sticker_ids) {
        this.sticker_ids = sticker_ids;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it by the caller are seen
     * here.
     */
    public SummerEmojiconCollectIdsReq(List<String> sticker_ids) {
        this.sticker_ids = sticker_ids;
    }
}
