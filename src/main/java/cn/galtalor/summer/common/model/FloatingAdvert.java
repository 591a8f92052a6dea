/*
 * Floating advert model: a show flag plus the link and icon to display.
 */
package cn.galtalor.summer.common.model;

public class FloatingAdvert {

    public boolean show;
    public String url;
    public String icon;
}
