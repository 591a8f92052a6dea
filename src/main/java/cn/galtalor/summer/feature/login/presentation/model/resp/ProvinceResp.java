/*
 * Read-only province entry: an id, a name and the nested CityResp list, which is what the hometown
 * picker reads through getCities.
 */
package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceResp implements IResp {

    private String id;
    private String name;
    private List<CityResp> cities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityResp> getCities() {
        return cities;
    }
}
