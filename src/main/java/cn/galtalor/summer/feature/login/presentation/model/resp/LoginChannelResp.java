package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;

/**
 * Which sign-in channels the server offers. sms: phone login with a code.
 */
public class LoginChannelResp implements IResp {

    public boolean sms;
}
