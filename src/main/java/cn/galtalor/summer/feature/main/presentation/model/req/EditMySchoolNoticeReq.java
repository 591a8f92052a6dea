package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * A new notice of the school zone, posted by one of its managers.
 */
public class EditMySchoolNoticeReq implements IReq {
    public String title;
    public String content;
    public transient String school_id;
    public String school_manager_id;

    public EditMySchoolNoticeReq(String title, String content, String school_id, String school_manager_id) {
        this.title = title;
        this.content = content;
        this.school_id = school_id;
        this.school_manager_id = school_manager_id;
    }
}
