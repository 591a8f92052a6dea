/*
 * Holds one birthday greeting as a response model: the related user, an optional gift with its
 * point value, the message text, its creation time and id, and whether it has been replied to.
 */
package cn.galtalor.summer.feature.birthdaygreetings.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * Readme:
 * 生日祝福
 */
public class BirthdayGreeting implements IResp {

    public User user;
    public Gift gift;
    public String created_at;
    public String description;
    public String id;
    public boolean replied;

    public class Gift implements IResp {
        public String id;
        public String name;
        public String icon;
        public int points;
    }
}
