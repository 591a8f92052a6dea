/*
 * Holds the extension fields of a call and serializes them to JSON with Gson, using the public
 * field names as keys.
 */
package cn.galtalor.summer.third.ease;

import com.google.gson.Gson;

import java.io.Serializable;

public class CallExt implements Serializable {

    /**
     * Defaults to random_call; the call receiver branches on this value.
     */
    public String type = "random_call";
    public String to_user_id;
    public String from_user_id;
    public String game_call_token_key;

    public CallExt(String toUserId, String fromUserId) {
        to_user_id = toUserId;
        from_user_id = fromUserId;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

}
