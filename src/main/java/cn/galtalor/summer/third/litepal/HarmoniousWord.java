/*
 * LitePal-persisted row holding one content string, also usable as a response model through IResp.
 */
package cn.galtalor.summer.third.litepal;

import cn.galtalor.summer.base.presentation.model.IResp;

import org.litepal.crud.DataSupport;

public class HarmoniousWord extends DataSupport implements IResp{
    public String content;

    public HarmoniousWord(String content) {
        this.content = content;
    }
}
