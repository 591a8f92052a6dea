/*
 * Builds one fixed emoji group of 30 big-expression stickers, each backed by a raw resource and a
 * text label. The static block fills the ordered icons map and then calls createData, which turns
 * each entry into an EaseEmojicon and wraps them all in a group entity. getData hands out that
 * single prebuilt group.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class EmojiSummerGIF3GroupData {

    /**
     * Keys become identity codes and values hold resource id and label. LinkedHashMap keeps
     * insertion order, so the stickers appear in the order they are put below.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    private final static EaseEmojiconGroupEntity DATA;

    static {
        icons.put("summer_face_gif_3_1", new Icon(R.raw.summer_face_gif_3_1, "咋滴"));
        icons.put("summer_face_gif_3_2", new Icon(R.raw.summer_face_gif_3_2, "耶"));
        icons.put("summer_face_gif_3_3", new Icon(R.raw.summer_face_gif_3_3, "兴奋"));
        icons.put("summer_face_gif_3_4", new Icon(R.raw.summer_face_gif_3_4, "下班啦"));

        icons.put("summer_face_gif_3_5", new Icon(R.raw.summer_face_gif_3_5, "我错了"));
        icons.put("summer_face_gif_3_6", new Icon(R.raw.summer_face_gif_3_6, "哇啊啊"));
        icons.put("summer_face_gif_3_7", new Icon(R.raw.summer_face_gif_3_7, "听说这有傻子"));
        icons.put("summer_face_gif_3_8", new Icon(R.raw.summer_face_gif_3_8, "听不见"));

        icons.put("summer_face_gif_3_9", new Icon(R.raw.summer_face_gif_3_9, "是不是傻"));
        icons.put("summer_face_gif_3_10", new Icon(R.raw.summer_face_gif_3_10, "亲亲亲"));
        icons.put("summer_face_gif_3_11", new Icon(R.raw.summer_face_gif_3_11, "亲亲"));
        icons.put("summer_face_gif_3_12", new Icon(R.raw.summer_face_gif_3_12, "掐指一算有好事发生"));

        icons.put("summer_face_gif_3_13", new Icon(R.raw.summer_face_gif_3_13, "气死我了"));
        icons.put("summer_face_gif_3_14", new Icon(R.raw.summer_face_gif_3_14, "你说什么都对"));
        icons.put("summer_face_gif_3_15", new Icon(R.raw.summer_face_gif_3_15, "你说啥"));
        icons.put("summer_face_gif_3_16", new Icon(R.raw.summer_face_gif_3_16, "你的小可爱来了"));

        icons.put("summer_face_gif_3_17", new Icon(R.raw.summer_face_gif_3_17, "摸头头"));
        icons.put("summer_face_gif_3_18", new Icon(R.raw.summer_face_gif_3_18, "略略略"));
        icons.put("summer_face_gif_3_19", new Icon(R.raw.summer_face_gif_3_19, "可爱"));
        icons.put("summer_face_gif_3_20", new Icon(R.raw.summer_face_gif_3_20, "开心"));

        icons.put("summer_face_gif_3_21", new Icon(R.raw.summer_face_gif_3_21, "哼"));
        icons.put("summer_face_gif_3_22", new Icon(R.raw.summer_face_gif_3_22, "好"));
        icons.put("summer_face_gif_3_23", new Icon(R.raw.summer_face_gif_3_23, "哈哈哈哈"));
        icons.put("summer_face_gif_3_24", new Icon(R.raw.summer_face_gif_3_24, "给我个解释"));

        icons.put("summer_face_gif_3_25", new Icon(R.raw.summer_face_gif_3_25, "给你花花"));
        icons.put("summer_face_gif_3_26", new Icon(R.raw.summer_face_gif_3_26, "盯"));
        icons.put("summer_face_gif_3_27", new Icon(R.raw.summer_face_gif_3_27, "带你兜风"));
        icons.put("summer_face_gif_3_28", new Icon(R.raw.summer_face_gif_3_28, "白眼"));

        icons.put("summer_face_gif_3_29", new Icon(R.raw.summer_face_gif_3_29, "爱你"));
        icons.put("summer_face_gif_3_30", new Icon(R.raw.summer_face_gif_3_30, "？？？"));
        // Must stay after every put, because createData sizes its array from icons.size() at the
        // moment it runs.
        DATA = createData();
    }

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        // One slot per map entry: with 30 entries the array has length 30 and i runs 0 to 29, so
        // the loop never writes past the end.
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;

        // Insertion order means summer_face_gif_3_1 lands at index 0 and summer_face_gif_3_30 at
        // index 29. The map key is stored as the identity code.
        for (String name : icons.keySet()){
            Icon icon = icons.get(name);
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            datas[i].setIdentityCode(name);
            i++;
        }
        // Arrays.asList wraps the array in a fixed-size list, so adding or removing through it
        // throws UnsupportedOperationException.
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        emojiconGroupEntity.setIcon(R.raw.icon_emoji_gif_icon3);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    /**
     * Always returns the same instance, so a change made by one caller is visible to every other
     * caller.
     */
    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }

    /**
     * Pairs a resource id with a display label; createData reads its public fields directly.
     */
    public static class Icon{
        public int resId;
        public String name;
        public Icon(int resId, String name){
            this.resId = resId;
            this.name = name;
        }
    }
}
