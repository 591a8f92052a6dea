/*
 * Request carrying only the banner and content of a group, both set in the constructor.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class UpdateGroupReq implements IReq {
    public String banner;
    public String content;

    public UpdateGroupReq(String banner, String content) {
        this.banner = banner;
        this.content = content;
    }
}
