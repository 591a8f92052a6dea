/*
 * A plain data holder for a random call. It holds the other party as a User, the GroupChat room,
 * int status, action and gender codes, a group id and an updated_at value, all in public fields.
 */
package cn.galtalor.summer.feature.randomvoicecall.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

public class RandomCall {

    public String id;

    public int status;

    public int action;

    public GroupChat room;

    public User to_user;

    public String random_call_group_id;

    public int gender;

    public String updated_at;

}
