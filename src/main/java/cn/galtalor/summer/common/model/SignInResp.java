/*
 * Response model holding an int code and a message.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class SignInResp implements IResp {
    public int code;
    public String message;
}
