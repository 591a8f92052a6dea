/*
 * Callback that receives the DanMuModel that was touched, so the caller can react to that item.
 */
package cn.galtalor.summer.third.danmukulight.view;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    /**
     * 被点击回调
     */
    void callBack(DanMuModel danMuModel);
}
