/*
 * Event object that wraps one chat message in a public field, set by the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import com.hyphenate.chat.EMMessage;

public class RecallMessageEvent {
    public EMMessage msg;

    public RecallMessageEvent(EMMessage msg){
        this.msg = msg;
    }
}
