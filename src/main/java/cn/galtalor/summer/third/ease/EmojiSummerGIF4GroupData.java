/*
 * Builds a fixed group of 24 big-expression stickers from raw resources. The static block fills
 * the ordered icons map and then calls createData, which builds one EaseEmojicon per entry.
 * getData returns that group, built once when the class loads.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class EmojiSummerGIF4GroupData {

    /**
     * Insertion order is kept, so the group lists stickers exactly as they are put below. A
     * repeated key would replace the label in place without adding a slot.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    private final static EaseEmojiconGroupEntity DATA;

    static {
        icons.put("summer_face_gif_4_1", new Icon(R.raw.summer_face_gif_4_1, "ok"));
        icons.put("summer_face_gif_4_2", new Icon(R.raw.summer_face_gif_4_2, "元气满满"));
        icons.put("summer_face_gif_4_3", new Icon(R.raw.summer_face_gif_4_3, "要亲亲"));
        icons.put("summer_face_gif_4_4", new Icon(R.raw.summer_face_gif_4_4, "呀呼"));
        icons.put("summer_face_gif_4_5", new Icon(R.raw.summer_face_gif_4_5, "谢谢"));
        icons.put("summer_face_gif_4_6", new Icon(R.raw.summer_face_gif_4_6, "我来了"));

        icons.put("summer_face_gif_4_7", new Icon(R.raw.summer_face_gif_4_7, "晚安"));
        icons.put("summer_face_gif_4_8", new Icon(R.raw.summer_face_gif_4_8, "哇"));
        icons.put("summer_face_gif_4_9", new Icon(R.raw.summer_face_gif_4_9, "生气"));
        icons.put("summer_face_gif_4_10", new Icon(R.raw.summer_face_gif_4_10, "生活太辛苦"));

        icons.put("summer_face_gif_4_11", new Icon(R.raw.summer_face_gif_4_11, "嗝"));
        icons.put("summer_face_gif_4_12", new Icon(R.raw.summer_face_gif_4_12, "膨胀"));
        icons.put("summer_face_gif_4_13", new Icon(R.raw.summer_face_gif_4_13, "爱你"));
        icons.put("summer_face_gif_4_14", new Icon(R.raw.summer_face_gif_4_14, "摸摸"));

        icons.put("summer_face_gif_4_15", new Icon(R.raw.summer_face_gif_4_15, "略略略"));
        icons.put("summer_face_gif_4_16", new Icon(R.raw.summer_face_gif_4_16, "老子最可爱"));
        icons.put("summer_face_gif_4_17", new Icon(R.raw.summer_face_gif_4_17, "困"));
        icons.put("summer_face_gif_4_18", new Icon(R.raw.summer_face_gif_4_18, "假装不在"));

        icons.put("summer_face_gif_4_19", new Icon(R.raw.summer_face_gif_4_19, "加油"));
        icons.put("summer_face_gif_4_20", new Icon(R.raw.summer_face_gif_4_20, "记仇"));
        icons.put("summer_face_gif_4_21", new Icon(R.raw.summer_face_gif_4_21, "害怕"));
        icons.put("summer_face_gif_4_22", new Icon(R.raw.summer_face_gif_4_22, "哈哈"));

        icons.put("summer_face_gif_4_23", new Icon(R.raw.summer_face_gif_4_23, "感到鸭力"));
        icons.put("summer_face_gif_4_24", new Icon(R.raw.summer_face_gif_4_24, "暗中委屈"));
        // Runs last so that every entry above is counted when createData sizes its array.
        DATA = createData();
    }

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        // With 24 entries the array has length 24, filled at indexes 0 to 23 by the loop below.
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;

        // Each key becomes the emoji's identity code. Its resource id is passed to the constructor
        // and is also set as the big icon.
        for (String name : icons.keySet()){
            Icon icon = icons.get(name);
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            datas[i].setIdentityCode(name);
            i++;
        }
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        // The group's tab icon is a separate raw resource, and the group type matches the type
        // given to each sticker.
        emojiconGroupEntity.setIcon(R.raw.icon_emoji_gif_icon4);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    /**
     * Shared single instance: callers that modify it affect every later caller.
     */
    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }

    public static class Icon{
        public int resId;
        public String name;
        public Icon(int resId, String name){
            this.resId = resId;
            this.name = name;
        }
    }
}
