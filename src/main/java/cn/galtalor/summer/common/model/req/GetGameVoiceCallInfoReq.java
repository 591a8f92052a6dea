/*
 * Request holding one key, stored in a capitalized field.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetGameVoiceCallInfoReq implements IReq {
    public String Key;

    public GetGameVoiceCallInfoReq(String key) {
        this.Key = key;
    }
}
