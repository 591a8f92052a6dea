/*
 * Response model holding an id, name, URL and colour code as strings.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class ChatBubble implements IResp {
    public String id;
    public String name;
    public String url;
    public String color_code;
}
