/*
 * Pairs the current user's and the lover's member summaries with a lover zone id.
 */
package cn.galtalor.summer.feature.loverzone.model;

import java.io.Serializable;

public class LoverZoneInfoInMine implements Serializable {

    public LoverZoneMemberInMine user;
    public LoverZoneMemberInMine lover;
    public String love_zone_id;

}
