/*
 * Serializable id, name and icon of a group chat category.
 */
package cn.galtalor.summer.feature.groupchat.model;

import java.io.Serializable;

public class ChatGroupCategory implements Serializable {

    public String id;
    public String name;
    public String icon;

}
