/*
 * Generic request holding two strings whose meaning is set by each caller.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class StringReq implements IReq {
    public String str1;
    public String str2;

    public StringReq(String str1, String str2) {
        this.str1 = str1;
        this.str2 = str2;
    }
}
