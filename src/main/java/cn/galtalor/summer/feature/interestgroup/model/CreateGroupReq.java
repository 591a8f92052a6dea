/*
 * Request for creating an interest group, holding the category id, title, banner and content as
 * public fields set by the constructor.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CreateGroupReq implements IReq {
    // 兴趣分类id
    public String hobby_category_id;

    public String title;

    public String banner;

    public String content;

    public CreateGroupReq(String hobby_category_id, String title, String banner, String content) {
        this.hobby_category_id = hobby_category_id;
        this.title = title;
        this.banner = banner;
        this.content = content;
    }
}
