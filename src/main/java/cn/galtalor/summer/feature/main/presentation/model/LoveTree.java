/*
 * Response data for an entry with a url and an icon; a status of 0, named STATUS_DONOT_SHOW, means
 * hide it.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class LoveTree implements IResp {
    public static final int STATUS_DONOT_SHOW = 0;
    public int status;//状态，0为不显示
    public String url;
    public String icon;
}
