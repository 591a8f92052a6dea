/*
 * Carries a count, a vip flag and a code as getter-and-setter properties. count and code are
 * strings, so any arithmetic on them needs parsing by the caller.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class DirectMessageNumBean {
    private String count;
    private boolean is_vip;
    private String code;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
