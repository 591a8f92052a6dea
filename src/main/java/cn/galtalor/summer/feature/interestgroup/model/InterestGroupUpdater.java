/*
 * Serializable snapshot of the editable fields of an InterestGroup, copied once in the
 * constructor.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import java.io.Serializable;

public class InterestGroupUpdater implements Serializable {
    public String groupId;
    public String title;
    public String categoryId;
    public String content;
    public String banner;
    public String category;

    /**
     * data and data.hobby_category must both be non-null or a NullPointerException is thrown; the
     * category is flattened into categoryId and category.
     */
    public InterestGroupUpdater(InterestGroup data) {
        this.groupId = data.id;
        this.title = data.title;
        this.categoryId = data.hobby_category.id;
        this.content = data.content;
        this.banner = data.banner;
        this.category = data.hobby_category.name;
    }
}
