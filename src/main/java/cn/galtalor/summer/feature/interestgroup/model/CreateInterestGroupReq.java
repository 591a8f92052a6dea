package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;

/**
 * The create form's request: a group's name and description (as CreateInterestGroupUseCase sends
 * them) and the reason the user gives for it.
 */
public class CreateInterestGroupReq extends CreateGroupChatReq {
    public String reason;

    public CreateInterestGroupReq(String name, String description, String reason) {
        this.name = name;
        this.description = description;
        this.reason = reason;
    }
}
