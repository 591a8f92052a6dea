/*
 * Result of parsing a link: the original link, the parsed audio address, and the image, title and
 * author a LinkBar shows.
 */
package cn.galtalor.summer.feature.outlink;

import cn.galtalor.summer.base.presentation.model.IResp;

public class OutLinkResp implements IResp{
    public String code;
    public String outchain;
    public String parsed_outchain;
    public String outchain_img;
    public String outchain_title;
    public String outchain_author;
}
