/*
 * Response model holding a tips text with an integer count and code.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class MapNearbyTips implements IResp {
    public int count;
    public String tips;
    public int code;
}
