/*
 * Carries one id, fixed in the constructor. With no setter, each block target needs its own
 * request.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostBlocksReq implements IReq {
    private String blockId;//被拉黑的用户id

    public PostBlocksReq(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }
}
