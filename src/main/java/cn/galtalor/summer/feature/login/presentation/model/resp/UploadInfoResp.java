package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;

/**
 * The upload token the server issues for the file store.
 */
public class UploadInfoResp implements IResp {

    private String token;

    public String getToken() {
        return token;
    }
}
