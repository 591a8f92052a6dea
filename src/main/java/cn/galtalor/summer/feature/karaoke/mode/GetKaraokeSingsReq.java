/*
 * Id, sort, paging and coordinate fields for fetching karaoke sings; unset fields keep Java's zero
 * values.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetKaraokeSingsReq implements IReq{
    public String id;
    public String sort;
    public int limit;
    public int offset;
    public double lat;
    public double lng;
}
