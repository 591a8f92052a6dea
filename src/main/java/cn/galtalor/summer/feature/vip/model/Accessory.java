/*
 * Response model holding an id, name, URL and example URL as strings.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class Accessory implements IResp {
    public String id;
    public String name;
    public String url;
    public String example_url;
}
