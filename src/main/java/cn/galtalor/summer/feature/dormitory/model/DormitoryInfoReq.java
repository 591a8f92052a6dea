/*
 * Request holding a dormitory's name and slogan, plus a transient id that serialization honoring
 * the modifier skips.
 */
package cn.galtalor.summer.feature.dormitory.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class DormitoryInfoReq implements IReq {
    public String name;
    public String slogan;

    public transient String id;
}
