/*
 * Response body for a bind request, holding only a result code and message.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class BindResult implements IResp {
    public String code;
    public String message;
}
