/*
 * School entry with an id and a name; unlike the other entries here it also has setters, so code
 * can build one directly.
 */
package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;

public class SchoolResp implements IResp {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
