/*
 * Builds the second animated emoticon group for the Hyphenate EaseUI emoji panel: 42 entries
 * backed by raw resources. The static block records each entry's identity key, raw resource id and
 * display name in icons. Class initialization then runs createData once. It turns the map into an
 * array of EaseEmojicon in put order and wraps the array in one EaseEmojiconGroupEntity. getData
 * returns that single object to every caller, so a change any caller makes to it is seen by all
 * the others.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class EmojiSummerGIF2GroupData {

    /**
     * A LinkedHashMap keeps the put order, and that order becomes the order of the entries in the
     * group.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    /**
     * Holds one entry's raw resource id and display name until createData turns them into an
     * EaseEmojicon.
     */
    public static class Icon {
        public int resId;
        public String name;

        public Icon(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }

    static {
        // Display names are free text and may be digits, punctuation or Latin words. Only the
        // keys, which become identity codes, must be unique.
        icons.put("summer_face_gif_2_1", new Icon(R.raw.summer_face_gif_2_1, "?"));
        icons.put("summer_face_gif_2_2", new Icon(R.raw.summer_face_gif_2_2, "666"));
        icons.put("summer_face_gif_2_3", new Icon(R.raw.summer_face_gif_2_3, "爱你"));
        icons.put("summer_face_gif_2_4", new Icon(R.raw.summer_face_gif_2_4, "报警了"));
        icons.put("summer_face_gif_2_5", new Icon(R.raw.summer_face_gif_2_5, "抱抱"));
        icons.put("summer_face_gif_2_6", new Icon(R.raw.summer_face_gif_2_6, "比心"));
        icons.put("summer_face_gif_2_7", new Icon(R.raw.summer_face_gif_2_7, "不想说"));
        icons.put("summer_face_gif_2_8", new Icon(R.raw.summer_face_gif_2_8, "不要买"));
        icons.put("summer_face_gif_2_9", new Icon(R.raw.summer_face_gif_2_9, "丑拒"));
        icons.put("summer_face_gif_2_10", new Icon(R.raw.summer_face_gif_2_10, "打你"));
        icons.put("summer_face_gif_2_11", new Icon(R.raw.summer_face_gif_2_11, "给我5"));
        icons.put("summer_face_gif_2_12", new Icon(R.raw.summer_face_gif_2_12, "乖"));
        icons.put("summer_face_gif_2_13", new Icon(R.raw.summer_face_gif_2_13, "过来"));
        icons.put("summer_face_gif_2_14", new Icon(R.raw.summer_face_gif_2_14, "哈哈"));
        icons.put("summer_face_gif_2_15", new Icon(R.raw.summer_face_gif_2_15, "开心"));
        icons.put("summer_face_gif_2_16", new Icon(R.raw.summer_face_gif_2_16, "哭哭"));
        icons.put("summer_face_gif_2_17", new Icon(R.raw.summer_face_gif_2_17, "啦啦啦"));
        icons.put("summer_face_gif_2_18", new Icon(R.raw.summer_face_gif_2_18, "辛苦了"));
        icons.put("summer_face_gif_2_19", new Icon(R.raw.summer_face_gif_2_19, "流鼻血"));
        icons.put("summer_face_gif_2_20", new Icon(R.raw.summer_face_gif_2_20, "略略"));
        icons.put("summer_face_gif_2_21", new Icon(R.raw.summer_face_gif_2_21, "买买买"));
        icons.put("summer_face_gif_2_22", new Icon(R.raw.summer_face_gif_2_22, "卖萌"));
        icons.put("summer_face_gif_2_23", new Icon(R.raw.summer_face_gif_2_23, "梦游"));
        icons.put("summer_face_gif_2_24", new Icon(R.raw.summer_face_gif_2_24, "难过"));
        icons.put("summer_face_gif_2_25", new Icon(R.raw.summer_face_gif_2_25, "萌现"));
        icons.put("summer_face_gif_2_26", new Icon(R.raw.summer_face_gif_2_26, "捏捏"));
        icons.put("summer_face_gif_2_27", new Icon(R.raw.summer_face_gif_2_27, "飘走"));
        icons.put("summer_face_gif_2_28", new Icon(R.raw.summer_face_gif_2_28, "签到"));
        icons.put("summer_face_gif_2_29", new Icon(R.raw.summer_face_gif_2_29, "亲亲"));
        icons.put("summer_face_gif_2_30", new Icon(R.raw.summer_face_gif_2_30, "吃屎"));
        icons.put("summer_face_gif_2_31", new Icon(R.raw.summer_face_gif_2_31, "揉pp"));
        icons.put("summer_face_gif_2_32", new Icon(R.raw.summer_face_gif_2_32, "扇扇风"));
        icons.put("summer_face_gif_2_33", new Icon(R.raw.summer_face_gif_2_33, "睡觉"));
        icons.put("summer_face_gif_2_34", new Icon(R.raw.summer_face_gif_2_34, "思考"));
        icons.put("summer_face_gif_2_35", new Icon(R.raw.summer_face_gif_2_35, "晚安"));
        icons.put("summer_face_gif_2_36", new Icon(R.raw.summer_face_gif_2_36, "误伤"));
        icons.put("summer_face_gif_2_37", new Icon(R.raw.summer_face_gif_2_37, "谢谢"));
        icons.put("summer_face_gif_2_38", new Icon(R.raw.summer_face_gif_2_38, "仰起亲"));
        icons.put("summer_face_gif_2_39", new Icon(R.raw.summer_face_gif_2_39, "要饭饭"));
        icons.put("summer_face_gif_2_40", new Icon(R.raw.summer_face_gif_2_40, "要要要"));
        icons.put("summer_face_gif_2_41", new Icon(R.raw.summer_face_gif_2_41, "赞"));
        icons.put("summer_face_gif_2_42", new Icon(R.raw.summer_face_gif_2_42, "hello"));
    }

    /**
     * This sits below the static block because Java runs static initializers in source order. By
     * the time createData runs, icons already holds all 42 entries.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();


    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity easeEmojiconGroupEntity = new EaseEmojiconGroupEntity();
        // The array length equals the map size, 42 here. i advances together with the iterator, so
        // it never runs past index 41.
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;
        Iterator<String> iterator = icons.keySet().iterator();
        while (iterator.hasNext()) {
            String se = iterator.next();
            Icon icon = icons.get(se);
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            // The identity code is the map key, for example summer_face_gif_2_42 for the last
            // entry.
            datas[i].setIdentityCode(se);
            i++;
        }
        // Arrays.asList wraps the array in a fixed-size list, so add or remove on the group's list
        // throws instead of growing or shrinking it.
        easeEmojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        // The tab icon is a separate raw resource, not one of the 42 entries.
        easeEmojiconGroupEntity.setIcon(R.raw.icon_emoji_gif_icon2);
        easeEmojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return easeEmojiconGroupEntity;
    }


    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
