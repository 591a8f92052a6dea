/*
 * A school zone notice that implements Serializable, so it can be handed on as one object. All
 * fields are private and exposed through getters only.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import java.io.Serializable;

/**
 * A notice of the school zone, written by a school manager.
 */
public class WallMySchoolNoticesInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized notices readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String content;
    private String created_at;
    /**
     * Java serialization of a notice fails with NotSerializableException if user or identity is
     * non-null and its class is not serializable.
     */
    private User user;
    private AnonymousIdentity identity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }
}
