/*
 * Builds a fixed group of 25 still face images for the Hyphenate EaseUI emoji panel. The static
 * block fills icons with each face's identity key, drawable and display name, in display order.
 * During class initialization createData turns that map into one EaseEmojiconGroupEntity, which is
 * stored in DATA. getData returns that same instance to every caller.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class EmojiSummerFaceGroupData {

    /**
     * A LinkedHashMap keeps the put order, so createData walks the entries in exactly the order
     * the static block adds them.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    /**
     * Pairs a resource id with a display name until createData turns the pair into an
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
        icons.put("summer_face_1", new Icon(R.drawable.summer_face_1, "傲娇"));
        icons.put("summer_face_2", new Icon(R.drawable.summer_face_2, "懊丧"));
        icons.put("summer_face_3", new Icon(R.drawable.summer_face_3, "白眼"));
        icons.put("summer_face_4", new Icon(R.drawable.summer_face_4, "不耐烦"));
        icons.put("summer_face_5", new Icon(R.drawable.summer_face_5, "吃惊"));
        icons.put("summer_face_6", new Icon(R.drawable.summer_face_6, "痴笑"));
        icons.put("summer_face_7", new Icon(R.drawable.summer_face_7, "大笑"));
        icons.put("summer_face_8", new Icon(R.drawable.summer_face_8, "得意"));
        icons.put("summer_face_9", new Icon(R.drawable.summer_face_9, "瞪眼"));
        icons.put("summer_face_10", new Icon(R.drawable.summer_face_10, "讽刺"));
        icons.put("summer_face_11", new Icon(R.drawable.summer_face_11, "尬笑"));
        icons.put("summer_face_12", new Icon(R.drawable.summer_face_12, "害怕"));
        icons.put("summer_face_13", new Icon(R.drawable.summer_face_13, "嘿哈"));
        icons.put("summer_face_14", new Icon(R.drawable.summer_face_14, "奸笑"));
        icons.put("summer_face_15", new Icon(R.drawable.summer_face_15, "紧张"));
        icons.put("summer_face_16", new Icon(R.drawable.summer_face_16, "惊喜"));
        icons.put("summer_face_17", new Icon(R.drawable.summer_face_17, "沮丧"));
        icons.put("summer_face_18", new Icon(R.drawable.summer_face_18, "开心"));
        icons.put("summer_face_19", new Icon(R.drawable.summer_face_19, "恐怖"));
        icons.put("summer_face_20", new Icon(R.drawable.summer_face_20, "恐慌"));
        icons.put("summer_face_21", new Icon(R.drawable.summer_face_21, "困了"));
        icons.put("summer_face_22", new Icon(R.drawable.summer_face_22, "气愤"));
        icons.put("summer_face_23", new Icon(R.drawable.summer_face_23, "捂脸"));
        icons.put("summer_face_24", new Icon(R.drawable.summer_face_24, "兴奋"));
        icons.put("summer_face_25", new Icon(R.drawable.summer_face_25, "嫌恶"));
    }

    /**
     * Static initializers run from top to bottom, so DATA must stay below the static block. If it
     * moved above, createData would see an empty map and build a group with no faces.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();


    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity easeEmojiconGroupEntity = new EaseEmojiconGroupEntity();
        // The array is sized from the map: 25 entries give indices 0 to 24. i walks those indices
        // in step with the iterator.
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;
        Iterator<String> iterator = icons.keySet().iterator();
        while (iterator.hasNext()) {
            String se = iterator.next();
            Icon icon = icons.get(se);
            // Each entry uses one drawable as both its icon and its big icon and is marked as a
            // big expression. The map key becomes the entry's identity code, so keys must stay
            // unique within the group.
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            datas[i].setIdentityCode(se);
            i++;
        }
        easeEmojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        // The group's tab shows one of the group's own faces.
        easeEmojiconGroupEntity.setIcon(R.drawable.summer_face_23);
        easeEmojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return easeEmojiconGroupEntity;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }

}
