/*
 * Chat screen base whose own group-member check does nothing and whose group-name and own-IM-id
 * accessors return null.
 */
package com.hyphenate.easeui.ui;

public class EaseBaseChatActivity extends EaseBaseActivity {

    public void checkGroupMember(String hisImId, String uid) {
    }

    public String getGroupName() {
        return null;
    }

    public String getMyImId() {
        return null;
    }
}
