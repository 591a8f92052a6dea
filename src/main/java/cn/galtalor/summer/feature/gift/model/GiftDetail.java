/*
 * Serializable record tying two User fields, user and to_user, to one Gift with a note and an
 * anonymity flag.
 */
package cn.galtalor.summer.feature.gift.model;

import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class GiftDetail implements Serializable {

    public String id;
    public User user;
    public User to_user;
    public boolean anonymous;
    public String description;
    public Gift coin_gift;
    /**
     * Kept as a raw String, not parsed into a date type.
     */
    public String created_at;
}
