/*
 * Response model for one nearby activity: id, school name, image and latitude/longitude.
 */
package cn.galtalor.summer.feature.armap.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.common.model.ImageExt;

public class ARMapNearbyAct implements IResp {
	public String id, school_name;
	public ImageExt image;
	public double lat, lng;
}
