/*
 * Builds the first animated emoticon group for the Hyphenate EaseUI emoji panel: 16 entries backed
 * by raw resources. The static block lists the entries in icons in display order. createData turns
 * them into one EaseEmojiconGroupEntity while the class loads, and getData hands that one shared
 * object to every caller.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class EmojiSummerGIF1GroupData {

    /**
     * The keys also serve as identity codes. A repeated key would overwrite the earlier entry in
     * place and leave 15 entries instead of 16.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    public static class Icon {
        public int resId;
        public String name;

        public Icon(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }

    static {
        icons.put("summer_face_gif_1_1", new Icon(R.raw.summer_face_gif_1_1, "累了"));
        icons.put("summer_face_gif_1_2", new Icon(R.raw.summer_face_gif_1_2, "闲"));
        icons.put("summer_face_gif_1_3", new Icon(R.raw.summer_face_gif_1_3, "惊吓"));
        icons.put("summer_face_gif_1_4", new Icon(R.raw.summer_face_gif_1_4, "努啊"));
        icons.put("summer_face_gif_1_5", new Icon(R.raw.summer_face_gif_1_5, "发呆"));
        icons.put("summer_face_gif_1_6", new Icon(R.raw.summer_face_gif_1_6, "大哭"));
        icons.put("summer_face_gif_1_7", new Icon(R.raw.summer_face_gif_1_7, "晕菜"));
        icons.put("summer_face_gif_1_8", new Icon(R.raw.summer_face_gif_1_8, "笑哭了"));
        icons.put("summer_face_gif_1_9", new Icon(R.raw.summer_face_gif_1_9, "坏笑"));
        icons.put("summer_face_gif_1_10", new Icon(R.raw.summer_face_gif_1_10, "害羞"));
        icons.put("summer_face_gif_1_11", new Icon(R.raw.summer_face_gif_1_11, "喷血"));
        icons.put("summer_face_gif_1_12", new Icon(R.raw.summer_face_gif_1_12, "流汗"));
        icons.put("summer_face_gif_1_13", new Icon(R.raw.summer_face_gif_1_13, "酷酷"));
        icons.put("summer_face_gif_1_14", new Icon(R.raw.summer_face_gif_1_14, "色色"));
        icons.put("summer_face_gif_1_15", new Icon(R.raw.summer_face_gif_1_15, "大笑"));
        icons.put("summer_face_gif_1_16", new Icon(R.raw.summer_face_gif_1_16, "微笑"));
    }

    /**
     * This must stay below the static block, because static initialization runs in source order
     * and icons must already be filled.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();


    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity easeEmojiconGroupEntity = new EaseEmojiconGroupEntity();
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;
        Iterator<String> iterator = icons.keySet().iterator();
        while (iterator.hasNext()) {
            String se = iterator.next();
            Icon icon = icons.get(se);
            // The raw resource id goes into both the icon slot and the big icon slot, so each
            // entry points at an animated resource.
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            datas[i].setIdentityCode(se);
            i++;
        }
        easeEmojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        // The tab icon is a separate raw resource, not one of the 16 entries.
        easeEmojiconGroupEntity.setIcon(R.raw.icon_emoji_gif_icon1);
        easeEmojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return easeEmojiconGroupEntity;
    }


    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
