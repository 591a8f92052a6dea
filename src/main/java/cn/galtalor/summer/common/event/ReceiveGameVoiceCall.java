/*
 * Event that wraps one CallExt value passed in at construction and exposes it unchanged.
 */
package cn.galtalor.summer.common.event;

import cn.galtalor.summer.third.ease.CallExt;

/**
 * Holds no logic; ext is public and can be reassigned after construction.
 */
public class ReceiveGameVoiceCall {
    public CallExt ext;

    public ReceiveGameVoiceCall(CallExt ext) {
        this.ext = ext;
    }
}
