/*
 * A plain data holder with four public string fields and no methods.
 */
package cn.galtalor.summer.third.ease;

public class MiPushMessageContent {
    public String f;
    public String g;
    public String m;
    public String t;
}
