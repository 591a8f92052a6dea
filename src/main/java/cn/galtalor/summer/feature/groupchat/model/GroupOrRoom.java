/*
 * Serializable pair of flags, group and room, plus a code string.
 */
package cn.galtalor.summer.feature.groupchat.model;

import java.io.Serializable;

public class GroupOrRoom implements Serializable {
    public boolean group;
    public boolean room;
    public String code;
}
