/*
 * Serializable short member profile: ids, nickname, IM id and avatar.
 */
package cn.galtalor.summer.feature.groupchat.model;

import java.io.Serializable;

public class SimpleGroupMember implements Serializable {

    public String id;
    public String user_id;
    public String nickname;
    public String im_id;
    public String avatar;

}
