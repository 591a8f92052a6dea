/*
 * Request body for publishing a radio station, linking a category id and a music id to a title,
 * description, avatar and url.
 */
package cn.galtalor.summer.feature.radio.model;

import cn.galtalor.summer.base.presentation.model.DefaultReq;

public class PublishRadioReq extends DefaultReq {
    public String radio_station_category_id;
    public String radio_station_music_id;
    public String description;
    public String title;
    public String avatar;
    public String url;
}
