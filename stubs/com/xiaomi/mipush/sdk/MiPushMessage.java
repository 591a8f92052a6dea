// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, not served by a registry): one push message, as handed to a
// receiver when its notification is tapped. Nothing registers with a push server here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String content;

    /** The payload the sender put in, e.g. JSON. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "content={" + content + "}";
    }
}
