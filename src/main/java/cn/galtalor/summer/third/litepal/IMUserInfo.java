/*
 * LitePal-persisted row holding one user's IM id, user id, nickname, alias, avatar and simple id.
 */
package cn.galtalor.summer.third.litepal;

import org.litepal.crud.DataSupport;

public class IMUserInfo extends DataSupport {

    public String im_id;
    public String user_id;
    public String nickname;
    public String user_alias;
    public String avatar;
    public String simple_id;

}
