/*
 * Serializable model for the identity selection panel. It holds five AnonymousIdentity slots
 * (anonymous, normal, vip, with suffix, vip with suffix), plus counts of rename cards and owned
 * suffix ids. getAnonymousIdentityWithType maps an AnonymousIdType constant to a slot. Only
 * ANONYMOUS is handled: it yields the stored anonymous identity, or a fresh empty one, with its
 * type set to "anonymous".
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model;

import java.io.Serializable;

/**
 * 匿名身份选择面板模型
 */

public class SelectAnonymousIdentity implements Serializable {

    private static final long serialVersionUID = -2289699588040653142L;
    private AnonymousIdentity anonymous;
    private AnonymousIdentity normal;
    private AnonymousIdentity vip;
    private AnonymousIdentity with_suffix;
    private AnonymousIdentity vip_with_suffix;

    private int rename_cards_count;//改名卡数量
    private int user_identity_suffixes_count;//自带后缀id数量


    public AnonymousIdentity getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(AnonymousIdentity anonymous) {
        this.anonymous = anonymous;
    }

    public AnonymousIdentity getNormal() {
        return normal;
    }

    public void setNormal(AnonymousIdentity normal) {
        this.normal = normal;
    }

    public AnonymousIdentity getVip() {
        return vip;
    }

    public void setVip(AnonymousIdentity vip) {
        this.vip = vip;
    }

    public AnonymousIdentity getWith_suffix() {
        return with_suffix;
    }

    public void setWith_suffix(AnonymousIdentity with_suffix) {
        this.with_suffix = with_suffix;
    }

    public AnonymousIdentity getVip_with_suffix() {
        return vip_with_suffix;
    }

    public void setVip_with_suffix(AnonymousIdentity vip_with_suffix) {
        this.vip_with_suffix = vip_with_suffix;
    }

    public int getRename_cards_count() {
        return rename_cards_count;
    }

    public void setRename_cards_count(int rename_cards_count) {
        this.rename_cards_count = rename_cards_count;
    }

    public int getUser_identity_suffixes_count() {
        return user_identity_suffixes_count;
    }

    public void setUser_identity_suffixes_count(int user_identity_suffixes_count) {
        this.user_identity_suffixes_count = user_identity_suffixes_count;
    }


    /**
     * Any type other than AnonymousIdType.ANONYMOUS falls through the switch and returns null, so
     * callers must check the result.
     */
    public AnonymousIdentity getAnonymousIdentityWithType(int type){
        AnonymousIdentity anonymousIdentity = null;
        switch (type) {
            case AnonymousIdType.ANONYMOUS:  //匿名
                anonymousIdentity = anonymous;
                if (anonymousIdentity==null){
                    // The new object is not stored back into the field, so while the slot is empty
                    // each call returns a different instance.
                    anonymousIdentity = new AnonymousIdentity();
                }
                // When the slot is filled, this mutates the stored object itself, overwriting
                // whatever type string it carried.
                anonymousIdentity.setIdentity_type("anonymous");
                break;

        }
        return anonymousIdentity;
    }



}
