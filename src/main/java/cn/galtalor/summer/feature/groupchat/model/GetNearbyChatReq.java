/*
 * Paged request for group chats near a coordinate, optionally filtered by category. Offset and
 * category stay at 0 and null unless a constructor sets them.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetNearbyChatReq implements IReq {
    /**
     * Page size defaults to 40. Only the constructor that takes four numbers overrides it.
     */
    public int limit = 40;
    public double lng;
    public double lat;
    public int offset;
    public String group_category_id;


    /**
     * Every constructor takes lat before lng, although the fields list lng first. Passing them in
     * field order swaps the coordinates.
     */
    public GetNearbyChatReq(double lat, double lng) {
        this.lng = lng;
        this.lat = lat;
    }

    public GetNearbyChatReq(double lat, double lng, int offset, String group_category_id) {
        this.lng = lng;
        this.lat = lat;
        this.offset = offset;
        this.group_category_id = group_category_id;
    }

    public GetNearbyChatReq(double lat, double lng, int offset) {
        this.lng = lng;
        this.lat = lat;
        this.offset = offset;

    }

    public GetNearbyChatReq(double lat, double lng, int offset, int limit) {
        this.lng = lng;
        this.lat = lat;
        this.offset = offset;
        this.limit = limit;
    }

}
