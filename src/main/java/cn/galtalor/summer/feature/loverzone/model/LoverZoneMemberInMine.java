/*
 * Serializable summary of one zone member: id, an integer gender code and an avatar string.
 */
package cn.galtalor.summer.feature.loverzone.model;

import java.io.Serializable;

public class LoverZoneMemberInMine implements Serializable {

    public String id;
    public int gender;
    public String avatar;
}
