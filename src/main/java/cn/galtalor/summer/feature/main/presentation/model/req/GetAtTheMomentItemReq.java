package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Declares no fields, so the request carries no parameters.
 */
public class GetAtTheMomentItemReq implements IReq {

    /**
     * 同学圈内 此刻 Activity 中的项数据 Request
     */
}
