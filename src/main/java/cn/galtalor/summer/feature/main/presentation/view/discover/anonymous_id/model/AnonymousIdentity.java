/*
 * Holds one identity's display and exchange data as a serializable bean: the coins needed to
 * exchange it, whether it is owned, its suffix id and suffix name, and its id, name, type string
 * and avatar. It also builds a styled label that joins the name and the suffix with a space. The
 * part after the name is drawn smaller and in gray.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;

import java.io.Serializable;

/**
 * 匿名身份模型 精简显示用
 */

public class AnonymousIdentity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 6718367960446894141L;
    private int summer_coins_count;//兑换该匿名id需要消耗的夏币
    private boolean owned;  //是否已经兑换

    private String identity_suffix_id;  //附带id后缀的该用户拥有的后缀id
    private String identity_suffix_name;  //name后的后缀 即id后缀

    public int getSummer_coins_count() {
        return summer_coins_count;
    }

    public void setSummer_coins_count(int summer_coins_count) {
        this.summer_coins_count = summer_coins_count;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public String getIdentity_suffix_id() {
        return identity_suffix_id;
    }

    public void setIdentity_suffix_id(String identity_suffix_id) {
        this.identity_suffix_id = identity_suffix_id;
    }

    public String getIdentity_suffix_name() {
        return identity_suffix_name;
    }

    public void setIdentity_suffix_name(String identity_suffix_name) {
        this.identity_suffix_name = identity_suffix_name;
    }

    //id参数
    private String id;
    private String name;
    /**
     * The type is kept as a string, and the shown code compares it with the literal "anonymous"
     * rather than with the int constants of AnonymousIdType.
     */
    private String identity_type;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * A null or empty name or suffix becomes "", so the span start is never out of range. For name
     * "Tom" and suffix "#12" the text is "Tom #12" (length 7), and the spans cover 3..7, which is
     * " #12". With an empty name the whole string is styled. With both empty the result is a
     * single styled space.
     */
    public SpannableString getShowNameSpanStr(Context context){
        String actaulName = getName();
        String actualSuffix = getIdentity_suffix_name();
        if (TextUtil.isEmpty(actaulName)) {
            actaulName = "";
        }
        if (TextUtil.isEmpty(actualSuffix)) {
            actualSuffix = "";
        }
        SpannableString spannableString = new SpannableString(actaulName+" "+actualSuffix);
        // The ratio 12/14 is about 0.857 of the normal size. INCLUSIVE_EXCLUSIVE means text
        // inserted at the span start joins the span, while text appended at the end does not.
        spannableString.setSpan(new RelativeSizeSpan(((float) 12 / 14)), actaulName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                actaulName.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
