package cn.galtalor.summer.feature.login.presentation.model;

import cn.galtalor.summer.feature.login.presentation.weight.ListSectionItem;

/**
 * One entry of the bundled country_code.txt: the country name and its dial code. Grouped and sorted
 * by name.
 */
public class SelectCountryBean implements ListSectionItem {

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getListSectionTitleName() {
        return name;
    }

    @Override
    public String toString() {
        return "SelectCountryBean{name='" + name + "', code=" + code + "}";
    }
}
