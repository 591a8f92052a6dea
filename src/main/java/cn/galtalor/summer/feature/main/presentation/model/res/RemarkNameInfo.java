/*
 * Pairs a user id with a remark name; although it sits under res, it implements IReq, not IResp.
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IReq;

public class RemarkNameInfo implements IReq {
    public String name;
    public String user_id;
}
