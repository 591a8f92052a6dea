/*
 * Event object wrapping one chat message in a public field, set by the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import com.hyphenate.chat.EMMessage;

public class ShowMatchingTipsEvent {
    public EMMessage msg;

    public ShowMatchingTipsEvent(EMMessage msg){
        this.msg = msg;
    }
}
