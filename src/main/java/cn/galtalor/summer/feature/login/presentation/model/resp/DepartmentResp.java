/*
 * Read-only department entry with an id and a name, exposed through its two getters.
 */
package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;

public class DepartmentResp implements IResp {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
