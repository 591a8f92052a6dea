package cn.galtalor.summer.feature.main.presentation.model;

/**
 * 附近页顶部入口
 */
public class NearbyTopEntry {
    /**
     * All six fields are plain strings, including position and id.
     */
    public String icon;
    public String url;
    public String name;
    public String description;
    public String position;
    public String id;
}
