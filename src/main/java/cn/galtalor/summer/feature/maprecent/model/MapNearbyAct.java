/*
 * Response model for a nearby map item: an icon, a url and its coordinates.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class MapNearbyAct implements IResp {

    public String icon, url;
    public double lat, lng;
}
