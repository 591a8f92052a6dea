/*
 * A Serializable event that copies five string values out of a Hyphenate EMMessage's ext map.
 * Those values are url, target_type, target_id, name and avatar. It also stores the receiver int
 * given by the caller.
 */
package cn.galtalor.summer.feature.randomvoicecall.model;

import com.hyphenate.chat.EMMessage;

import java.io.Serializable;

public class InviteGameEvent implements Serializable {
    public int receiver;
    public String url;
    public String target_type;
    public String target_id;
    public String name;
    public String avatar;

    /**
     * Each field is read by its key from message.ext() and cast to String. A missing key leaves
     * that field null, and a value that is not a String throws ClassCastException.
     */
    public InviteGameEvent(int receiver, EMMessage message) {
        this.receiver = receiver;
        this.url = (String) message.ext().get("url");
        this.target_type = (String) message.ext().get("target_type");
        this.target_id = (String) message.ext().get("target_id");
        this.name = (String) message.ext().get("name");
        this.avatar = (String) message.ext().get("avatar");
    }
}
