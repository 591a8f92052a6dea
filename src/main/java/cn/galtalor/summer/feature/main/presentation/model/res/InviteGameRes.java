/*
 * Response to a game invite, with public code and url fields and no logic of its own.
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;

public class InviteGameRes implements IResp {

    public String code;
    public String url;
}
