package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * An application for a new interest group (hobby_suggests): its name, what it is about and why
 * the user wants it. The group is made only after review.
 */
public class ApplyInterestGroupReq implements IReq {
    public String name;
    public String description;
    public String reason;

    public ApplyInterestGroupReq(String name, String description, String reason) {
        this.name = name;
        this.description = description;
        this.reason = reason;
    }
}
