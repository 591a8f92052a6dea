/*
 * Response model with the user's invite id, invite code, invite link and invitee count, all kept
 * as strings.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class InviteInfo implements IResp {
    public String id;
    public String invite_code;
    public String invite_url;
    public String invitees_count;
}
