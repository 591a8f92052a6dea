/*
 * LitePal-persisted row describing one member of an IM group, with group and user identifiers,
 * nickname, alias and avatar stored as public strings.
 */
package cn.galtalor.summer.third.litepal;

import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

public class IMGroupMemberInfo extends DataSupport {

    public String group_im_id;
    public String user_id;
    public String nickname;
    public String user_alias;
    public String avatar;
    public String simple_id;
    public String im_id;

    @Override
    public String toString() {
        // Builds a new Gson on every call and returns the object serialized as JSON text.
        return new Gson().toJson(this);
    }
}
