package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;

/**
 * The address of the welfare (福利社) page.
 */
public class FuLiSheRes implements IResp {
    private String url;

    public String getUrl() {
        return url;
    }
}
